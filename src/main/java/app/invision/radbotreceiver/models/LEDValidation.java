package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A schedule entry that clashes with one being validated. The keys are the schedule ones; day is
 * the text of the clashing days and the times are the raw "HH:mm" strings, each null when absent.
 */
public class LEDValidation {

    @Expose
    @SerializedName("Day")
    String day;

    @Expose
    @SerializedName("TimeFrom")
    String timeFrom;

    @Expose
    @SerializedName("TimeTo")
    String timeTo;

    public String getDay() {
        return day;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }
}
