package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Number of unvisited alerts, 0 when the key is absent.
 */
public class AlertCount {

    @Expose
    @SerializedName("count")
    int count;

    public int getCount() {
        return count;
    }
}
