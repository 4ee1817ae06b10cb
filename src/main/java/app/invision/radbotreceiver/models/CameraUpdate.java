package app.invision.radbotreceiver.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The latest still of one camera of a robot. direction is "front", "back", "left" or "right";
 * image is the picture as base64.
 */
public class CameraUpdate {

    @Expose
    @SerializedName("direction")
    String direction;

    @Expose
    @SerializedName("image")
    String image;

    public String getDirection() {
        return direction;
    }

    /**
     * Decodes the base64 picture. Returns null when there is none or it is not a decodable image.
     */
    public Bitmap getCameraImage() {
        if (image == null)
            return null;
        try {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
