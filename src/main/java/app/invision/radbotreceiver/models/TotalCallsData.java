/*
 * Gson reads one chart point from "label" and "data". data is a float, and a missing value reads
 * as 0.0.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One labelled value of a call chart.
 */
public class TotalCallsData {

    @Expose
    @SerializedName("label")
    String label;

    @Expose
    @SerializedName("data")
    float data;

    public String getLabel() {
        return label;
    }

    public float getData() {
        return data;
    }
}
