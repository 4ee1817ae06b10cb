/*
 * Gson reads two counts from the keys "missed" and "attended". They are floats, so a count sent as
 * 3 reads back as 3.0.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Numbers of missed and attended calls, 0 when absent.
 */
public class MissedVsAttednded {

    @Expose
    @SerializedName("missed")
    float missed;

    @Expose
    @SerializedName("attended")
    float attended;

    public float getMissed() {
        return missed;
    }

    public float getAttended() {
        return attended;
    }
}
