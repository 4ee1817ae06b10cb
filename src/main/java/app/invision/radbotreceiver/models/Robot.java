/*
 * Gson fills the exposed fields from a robot's JSON, and the getters feed the screens. Only name,
 * pintoTop, humanDetection, imageId, expanded and imageString have setters. Id, type, temperature,
 * charge, status and position are read-only from outside this package.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A robot (tower) of the client with its state. robotType is e.g. "Wally", "Wally 180", "Wally
 * 1.5" or "ROSA" and robotTypeId 2 is a Wally; status is "off" or another state. expanded and
 * imageString (the URL of the detection picture) are state of the app, not received.
 */
public class Robot {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("robotNick")
    String robotNick;

    @Expose
    @SerializedName("robotType")
    String robotType;

    /**
     * Read from "robotTypeId", but its getter is spelled getRobotTypeID.
     */
    @Expose
    @SerializedName("robotTypeId")
    int robotTypeId;

    /**
     * temperature and charge are floats with no unit in this code; a missing key gives 0.
     */
    @Expose
    @SerializedName("temperature")
    float temperature;

    @Expose
    @SerializedName("charge")
    float charge;

    @Expose
    @SerializedName("status")
    String status;

    /**
     * latitude and longitude default to 0 when absent, which is a real point, so a missing
     * position can't be told from one at 0, 0.
     */
    @Expose
    @SerializedName("latitude")
    double latitude;

    @Expose
    @SerializedName("longitude")
    double longitude;

    @Expose
    @SerializedName("wifiMode")
    boolean wifiMode;

    @Expose
    @SerializedName("pintoTop")
    boolean pintoTop;

    @Expose
    @SerializedName("humanDetection")
    boolean humanDetection;

    @Expose
    @SerializedName("imageId")
    int imageId;

    boolean expanded;

    String imageString;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRobotNick() {
        return robotNick;
    }

    public String getRobotType() {
        return robotType;
    }

    public int getRobotTypeID() {
        return robotTypeId;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getCharge() {
        return charge;
    }

    public String getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isWifiMode() {
        return wifiMode;
    }

    public boolean isPintoTop() {
        return pintoTop;
    }

    public void setPintoTop(boolean pintoTop) {
        this.pintoTop = pintoTop;
    }

    public boolean isHumanDetection() {
        return humanDetection;
    }

    public void setHumanDetection(boolean humanDetection) {
        this.humanDetection = humanDetection;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }
}
