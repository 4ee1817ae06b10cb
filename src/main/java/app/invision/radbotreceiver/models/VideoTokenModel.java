package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token that authorises the camera video links.
 */
public class VideoTokenModel {

    @Expose
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}
