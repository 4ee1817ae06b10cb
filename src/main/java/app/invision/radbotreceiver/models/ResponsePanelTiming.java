/*
 * Holds one panel time window read from JSON through Gson: a 24-hour flag, a list of day names,
 * and start and end times. getTimeFrom and getTimeTo turn the stored UTC "HH:mm" strings into
 * device-local 12-hour text. The raw getters return the stored strings unchanged.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class ResponsePanelTiming {

    @Expose
    @SerializedName("Is24Hours")
    boolean twentyFourHours;

    @Expose
    @SerializedName("Day")
    ArrayList<String> days;

    @Expose
    @SerializedName("TimeFrom")
    String timeFrom;

    @Expose
    @SerializedName("TimeTo")
    String timeTo;


    public boolean isTwentyFourHours() {
        return twentyFourHours;
    }

    public void setTwentyFourHours(boolean twentyFourHours) {
        this.twentyFourHours = twentyFourHours;
    }

    public ArrayList<String> getDays() {
        return days;
    }

    public void setDays(ArrayList<String> days) {
        this.days = days;
    }

    public String getTimeFrom() {
        return formatDate(timeFrom);
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return formatDate(timeTo);
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public String getRawTimeFrom() {
        return timeFrom;
    }

    public String getRawTimeTo() {
        return timeTo;
    }


    /**
     * Parses the input as UTC hours and minutes, then prints it in the device's zone and locale.
     * For example, "14:30" at UTC+05:30 gives "08:00 PM". The input has no date, so the offset is
     * that zone's offset on 1 January 1970. Null or unparseable input is caught and returns "".
     */
    public String formatDate(String date) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
        displayFormat.setTimeZone(TimeZone.getDefault());

        try {
            return displayFormat.format(parseFormat.parse(date));

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
