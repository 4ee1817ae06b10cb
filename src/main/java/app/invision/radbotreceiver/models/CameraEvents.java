package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of camera events under "data" with the total under "count". A missing "data" leaves the
 * list null.
 */
public class CameraEvents {

    @Expose
    @SerializedName("data")
    ArrayList<CameraEvent> cameraEvents;

    @Expose
    @SerializedName("count")
    int count;

    public ArrayList<CameraEvent> getCameraEvents() {
        return cameraEvents;
    }

    public int getCount() {
        return count;
    }
}
