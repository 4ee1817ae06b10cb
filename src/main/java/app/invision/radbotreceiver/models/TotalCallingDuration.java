package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Call durations as labelled values. A missing list stays null.
 */
public class TotalCallingDuration {

    @Expose
    @SerializedName("totalCallsData")
    ArrayList<TotalCallsData> totalCallsData;

    public ArrayList<TotalCallsData> getTotalCallsData() {
        return totalCallsData;
    }
}
