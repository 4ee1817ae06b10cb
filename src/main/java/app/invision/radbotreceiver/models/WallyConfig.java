package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a Wally display shows. isSelected names the display type in use ("Text", "Image" or
 * "Video"); image and video are URLs, color is a colour name.
 */
public class WallyConfig {

    @Expose
    @SerializedName("isSelected")
    String isSelected;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("color")
    String color;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("video")
    String video;

    public String getIsSelected() {
        return isSelected;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }
}
