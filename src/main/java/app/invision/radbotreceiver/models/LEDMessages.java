package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message of the client that LED, Wally and response panel screens can show. "Message" is the
 * key the schedules use for a message's text.
 */
public class LEDMessages {

    @Expose
    @SerializedName("Id")
    int id;

    @Expose
    @SerializedName("Message")
    String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
