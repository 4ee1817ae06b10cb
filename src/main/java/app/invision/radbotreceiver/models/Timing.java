package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One Wally schedule entry: its days and hours, or all day when is24Hours. The keys are those of
 * the other schedule timings. The times are stored as UTC "HH:mm"; the getters return them as
 * local "hh:mm a" through Timings' formatDate, or "" when unset.
 */
public class Timing {

    @Expose
    @SerializedName("Is24Hours")
    boolean is24Hours;

    @Expose
    @SerializedName("Day")
    ArrayList<String> day;

    @Expose
    @SerializedName("TimeFrom")
    String timeFrom;

    @Expose
    @SerializedName("TimeTo")
    String timeTo;

    public boolean getIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public ArrayList<String> getDay() {
        return day;
    }

    public void setDay(ArrayList<String> day) {
        this.day = day;
    }

    public String getTimeFrom() {
        return new Timings().formatDate(timeFrom);
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return new Timings().formatDate(timeTo);
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }
}
