/*
 * Filled only through setters and then serialized by Gson. The class has no getters, so the values
 * it holds can't be read back through its methods.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that sets what a Wally display shows. Fields left null are left out of the body.
 */
public class WallyConfigPostData {

    /**
     * robotId is an int, so it is always sent, as 0 if never set, unlike the String fields, which
     * can be left out.
     */
    @Expose
    @SerializedName("robotId")
    int robotId;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("isSelected")
    String isSelected;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("color")
    String color;

    /**
     * Sent as "imageLink" and "videoLink", while WallyConfig reads its URLs back under "image" and
     * "video".
     */
    @Expose
    @SerializedName("imageLink")
    String imageLink;

    @Expose
    @SerializedName("videoLink")
    String videoLink;

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
