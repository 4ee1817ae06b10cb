/*
 * Gson model of a scheduled event: its days, its name and id, a start and end time, and a 24-hour
 * flag. The times are stored as received. getTimeFrom and getTimeTo return them reformatted
 * through formatDate, so a value passed to a setter does not come back unchanged from the matching
 * getter.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class ContentTimings {
    @SerializedName("Day")
    @Expose
    ArrayList<String> days;

    @SerializedName("TimeFrom")
    @Expose
    String timeFrom;

    @SerializedName("EventName")
    @Expose
    String eventName;

    @SerializedName("EventId")
    @Expose
    int eventId;

    @SerializedName("TimeTo")
    @Expose
    String timeTo;

    @SerializedName("Is24Hours")
    @Expose
    boolean twentyFourHours;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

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

    /**
     * Returns formatted text, not the stored value; with a device at UTC+2, a stored "13:30" is
     * read back as "03:30 PM".
     */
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

    /**
     * Reads the value as HH:mm in UTC and writes it as hh:mm a in the device's default time zone.
     * For example, at UTC-5, "02:15" becomes "09:15 PM". A null or unreadable value is caught, and
     * the method returns "". Both formats are built on each call, so no formatter is shared.
     */
    public String formatDate(String time){
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        parseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The AM/PM marker follows the default locale, so its text can vary from device to device.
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
