/*
 * Holds one robot alert as Gson reads it from JSON; every field has only a getter except the read
 * flag, which the app can change on its own copy.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One alert of a robot. type is "human_detection", "vehicle_detection" or another event; createdOn
 * is kept as the raw string received.
 */
public class Alert {

    @Expose
    @SerializedName("id")
    int id;

    /**
     * 0 when the key is absent.
     */
    @Expose
    @SerializedName("robotId")
    int robotId;

    @Expose
    @SerializedName("robotName")
    String robotName;

    /**
     * False when the key is absent; setRead changes only this object, and sending the change
     * anywhere is up to the caller.
     */
    @Expose
    @SerializedName("isRead")
    boolean isRead;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("createdOn")
    String createdOn;

    public int getId() {
        return id;
    }

    public int getRobotID() {
        return robotId;
    }

    public String getRobotName() {
        return robotName;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    public String getCreatedON() {
        return createdOn;
    }
}
