/*
 * A timed message entry: message text and id, plus the schedule of days, a 24-hour flag, and start
 * and end times. The times come from JSON as UTC "HH:mm" strings and only leave through
 * getTimeFrom and getTimeTo in device-local "hh:mm a" form. There is no raw getter.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class Timings {

    @Expose
    @SerializedName("Is24Hours")
    boolean is24Hours;

    @Expose
    @SerializedName("Day")
    ArrayList<String> days;

    @Expose
    @SerializedName("TimeFrom")
    String timeFrom;

    @Expose
    @SerializedName("TimeTo")
    String timeTo;

    @Expose
    @SerializedName("MessageId")
    int messageId;

    @Expose
    @SerializedName("Message")
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public boolean isIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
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

    /**
     * For example, "00:15" read as UTC shows as "07:15 PM" in a zone five hours behind UTC. The
     * date part defaults to 1 January 1970, so that day's offset applies. Exceptions, including
     * the NullPointerException from a null time, are caught and return "".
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
