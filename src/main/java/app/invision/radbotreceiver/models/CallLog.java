package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One call or intercom record. link is null when there is no recording; type is "call" or
 * "intercom"; status is the server's call state, e.g. "INITIATED", "REJECTED", "BUSY".
 */
public class CallLog {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("link")
    String link;

    @Expose
    @SerializedName("duration")
    String duration;

    @Expose
    @SerializedName("caller")
    String caller;

    @Expose
    @SerializedName("reciever")
    String reciever;

    @Expose
    @SerializedName("status")
    String status;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("createdOn")
    String createdOn;

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getDuration() {
        return duration;
    }

    public String getCaller() {
        return caller;
    }

    public String getReciever() {
        return reciever;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
