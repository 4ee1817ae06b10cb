/*
 * Gson model of an audio message. The JSON keys messageid, switchon and Message map to these
 * fields, and @Expose keeps them when Gson is set to use only exposed fields.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioMessage {
    @SerializedName("messageid")
    @Expose
    int messageId;

    @SerializedName("switchon")
    @Expose
    boolean switchOn;

    /**
     * The JSON key here is capitalised, unlike the other two, and the key must match exactly.
     */
    @SerializedName("Message")
    @Expose
    String Message;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
