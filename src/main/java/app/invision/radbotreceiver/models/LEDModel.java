/*
 * Gson model of one display entry: camera name and alias, text, flags for highlight, invert, flash
 * and power, brightness and position. Two scroll settings are set only through code.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LEDModel {

    @SerializedName("CameraAlias")
    @Expose
    String cameraAlias;

    @SerializedName("Camera")
    @Expose
    String camera;

    @SerializedName("text")
    @Expose
    String displayText;

    @SerializedName("isHighlighted")
    @Expose
    boolean highlighted;

    @SerializedName("isInverted")
    @Expose
    boolean inverted;

    @SerializedName("isFlash")
    @Expose
    boolean flash;

    @SerializedName("switchOn")
    @Expose
    boolean switchOn;

    /**
     * Brightness and position are plain ints taken straight from JSON; no range is checked here.
     */
    @SerializedName("brightness")
    @Expose
    int brightness;

    @SerializedName("Position")
    @Expose
    int position;

    boolean isScrollString = false;

    /**
     * Starts at 0 until setScrollSpeed is called.
     */
    int ScrollSpeed;

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public boolean isFlash() {
        return flash;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getCameraAlias() {
        return cameraAlias;
    }

    public void setCameraAlias(String cameraAlias) {
        this.cameraAlias = cameraAlias;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isScrollString() {
        return isScrollString;
    }

    public void setScrollString(boolean scrollString) {
        isScrollString = scrollString;
    }

    public int getScrollSpeed() {
        return ScrollSpeed;
    }

    public void setScrollSpeed(int scrollSpeed) {
        ScrollSpeed = scrollSpeed;
    }
}
