package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The detection picture of a robot, as a URL.
 */
public class RobotImage {

    @Expose
    @SerializedName("image")
    String image;

    public String getImage() {
        return image;
    }
}
