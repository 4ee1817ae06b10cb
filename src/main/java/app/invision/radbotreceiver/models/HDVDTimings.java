/*
 * Gson model of a weekly time window, holding days, a start and end time, and a 24-hour flag. Its
 * time getters convert stored UTC HH:mm values to local hh:mm a text through formatDate.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class HDVDTimings {
    @SerializedName("Day")
    @Expose
    ArrayList<String> days;

    @SerializedName("TimeFrom")
    @Expose
    String timeFrom;

    @SerializedName("TimeTo")
    @Expose
    String timeTo;

    @SerializedName("Is24Hours")
    @Expose
    boolean twentyFourHours;

    public ArrayList<String> getDays() {
        return days;
    }

    public void setDays(ArrayList<String> days) {
        this.days = days;
    }

    /**
     * Returns converted text; the raw value stays in timeTo.
     */
    public String getTimeTo() {
        return formatDate(timeTo);
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public String getTimeFrom() {
        return formatDate(timeFrom);
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public boolean isTwentyFourHours() {
        return twentyFourHours;
    }

    public void setTwentyFourHours(boolean twentyFourHours) {
        this.twentyFourHours = twentyFourHours;
    }

    /**
     * Parses HH:mm as UTC and formats it as hh:mm a in the device time zone, so "00:00" on a
     * UTC+5:30 device becomes "05:30 AM". A null or unparsable input is caught and yields "".
     */
    public String formatDate(String time){
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
        displayFormat.setTimeZone(TimeZone.getDefault());
        try {
            return displayFormat.format(parseFormat.parse(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
