package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A camera detection or event with its picture and notes. notes is null when none were added; time
 * is kept as the raw string received. imageId is 0 when the key is absent.
 */
public class CameraEvent {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("imageId")
    int imageId;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("notes")
    String notes;

    @Expose
    @SerializedName("cameraPosition")
    String cameraPosition;

    @Expose
    @SerializedName("time")
    String time;

    public int getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImage() {
        return image;
    }

    public String getNotes() {
        return notes;
    }

    public String getCameraPosition() {
        return cameraPosition;
    }

    public String getTime() {
        return time;
    }
}
