/*
 * Settings for a scrolling text message: the text, its speed, a length flag, a master switch, and
 * one switch per side (front, back, left, right). Each field maps to an all-lowercase JSON key, so
 * Java names differ from the keys (scrollMessage is "stringmessage", isLong is "islong").
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScrollString {

    @Expose
    @SerializedName("islong")
    boolean isLong;

    @Expose
    @SerializedName("stringspeed")
    int stringSpeed;

    @Expose
    @SerializedName("stringmessage")
    String scrollMessage;

    /**
     * Master switch, stored independently of the four side switches; nothing in this class
     * combines them.
     */
    @Expose
    @SerializedName("switchon")
    boolean switchOn;


    @Expose
    @SerializedName("switchfront")
    boolean switchFront;

    @Expose
    @SerializedName("switchback")
    boolean switchBack;

    @Expose
    @SerializedName("switchleft")
    boolean switchLeft;

    @Expose
    @SerializedName("switchright")
    boolean switchRight;

    /**
     * Getter and setter are named isLong and setLong after the boolean field isLong. A Java-bean
     * tool therefore sees the property as "long", while Gson uses the field and its "islong" key.
     */
    public boolean isLong() {
        return isLong;
    }

    public void setLong(boolean aLong) {
        isLong = aLong;
    }

    public int getStringSpeed() {
        return stringSpeed;
    }

    public void setStringSpeed(int stringSpeed) {
        this.stringSpeed = stringSpeed;
    }

    public String getScrollMessage() {
        return scrollMessage;
    }

    public void setScrollMessage(String scrollMessage) {
        this.scrollMessage = scrollMessage;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public boolean isSwitchFront() {
        return switchFront;
    }

    public void setSwitchFront(boolean switchFront) {
        this.switchFront = switchFront;
    }

    public boolean isSwitchBack() {
        return switchBack;
    }

    public void setSwitchBack(boolean switchBack) {
        this.switchBack = switchBack;
    }

    public boolean isSwitchLeft() {
        return switchLeft;
    }

    public void setSwitchLeft(boolean switchLeft) {
        this.switchLeft = switchLeft;
    }

    public boolean isSwitchRight() {
        return switchRight;
    }

    public void setSwitchRight(boolean switchRight) {
        this.switchRight = switchRight;
    }
}
