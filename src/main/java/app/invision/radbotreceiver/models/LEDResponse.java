/*
 * Gson model of one display response. It holds an emergency flag, a list of LEDModel entries under
 * "data", and nested ScrollString, Scroll and AudioMessage objects, which Gson builds from their
 * own JSON objects.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LEDResponse {
    @SerializedName("isEmergency")
    @Expose
    boolean isEmergency;

    /**
     * Null when the JSON lacks "data", so callers of getLedModels must check for it.
     */
    @SerializedName("data")
    @Expose
    ArrayList<LEDModel> ledModels;

    /**
     * Keyed "scrollstring" in lower case; Gson matches keys exactly, so other casings are ignored.
     */
    @SerializedName("scrollstring")
    @Expose
    ScrollString scrollString;

    @SerializedName("scroll")
    @Expose
    Scroll scroll;

    @SerializedName("audiomessage")
    @Expose
    AudioMessage audioMessage;

    public boolean isEmergency() {
        return isEmergency;
    }

    public void setEmergency(boolean emergency) {
        isEmergency = emergency;
    }

    public ArrayList<LEDModel> getLedModels() {
        return ledModels;
    }

    public void setLedModels(ArrayList<LEDModel> ledModels) {
        this.ledModels = ledModels;
    }

    public ScrollString getScrollString() {
        return scrollString;
    }

    public void setScrollString(ScrollString scrollString) {
        this.scrollString = scrollString;
    }

    public Scroll getScroll() {
        return scroll;
    }

    public void setScroll(Scroll scroll) {
        this.scroll = scroll;
    }

    public AudioMessage getAudioMessage() {
        return audioMessage;
    }

    public void setAudioMessage(AudioMessage audioMessage) {
        this.audioMessage = audioMessage;
    }
}
