/*
 * Gson maps a panel's JSON onto these fields by their @SerializedName keys, and the setters let
 * the same object be filled and sent back. The keys differ in case: robotId, meta and offtime are
 * lower camel case, while MessageId and Message start with a capital. Renaming a key on either
 * side silently stops the match.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A response panel message of a robot with its detection limits, off time and timings. "Message"
 * and "MessageId" are the keys the schedules use for a message. A missing list stays null.
 */
public class ResponsePanel {

    @Expose
    @SerializedName("robotId")
    int robotId;

    /**
     * A missing "MessageId" leaves 0, which looks the same as an id of 0.
     */
    @Expose
    @SerializedName("MessageId")
    int messageId;

    @Expose
    @SerializedName("Message")
    String message;

    @Expose
    @SerializedName("meta")
    Meta meta;

    /**
     * offtime is a plain int with no unit in this code; it is 0 when absent.
     */
    @Expose
    @SerializedName("offtime")
    int offtime;

    @Expose
    @SerializedName("responsePanelTimings")
    ArrayList<ResponsePanelTiming> responsePanelTimings;

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public int getOfftime() {
        return offtime;
    }

    public void setOfftime(int offtime) {
        this.offtime = offtime;
    }

    /**
     * Returns the list itself, so a caller's changes show in this panel.
     */
    public ArrayList<ResponsePanelTiming> getResponsePanelTimings() {
        return responsePanelTimings;
    }

    public void setResponsePanelTimings(ArrayList<ResponsePanelTiming> responsePanelTimings) {
        this.responsePanelTimings = responsePanelTimings;
    }
}
