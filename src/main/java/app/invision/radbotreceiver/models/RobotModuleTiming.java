/*
 * Describes when a set of modules is active, using parallel lists of module ids and names, a
 * 24-hour flag, day names, and a start and end time. Times are stored as the UTC "HH:mm" strings
 * from JSON. getTimeFrom and getTimeTo run them through formatDate, so callers only see
 * device-local 12-hour text. There is no raw accessor here.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class RobotModuleTiming {

    @Expose
    @SerializedName("ModuleId")
    ArrayList<Integer> moduleIds;


    @Expose
    @SerializedName("ModuleName")
    ArrayList<String> moduleNames;


    @Expose
    @SerializedName("Is24Hours")
    boolean twentyFourHour;

    @Expose
    @SerializedName("Day")
    ArrayList<String> days;

    @Expose
    @SerializedName("TimeFrom")
    String timeFrom;

    @Expose
    @SerializedName("TimeTo")
    String timeTo;

    public ArrayList<Integer> getModuleIds() {
        return moduleIds;
    }

    public void setModuleIds(ArrayList<Integer> moduleIds) {
        this.moduleIds = moduleIds;
    }

    public ArrayList<String> getModuleNames() {
        return moduleNames;
    }

    public void setModuleNames(ArrayList<String> moduleNames) {
        this.moduleNames = moduleNames;
    }

    public boolean isTwentyFourHour() {
        return twentyFourHour;
    }

    public void setTwentyFourHour(boolean twentyFourHour) {
        this.twentyFourHour = twentyFourHour;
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
     * Creates new formatters on each call, so SimpleDateFormat, which is not thread-safe, is never
     * shared. Parsing stops after the minutes, so "09:05:00" is read as 09:05, and in a zone four
     * hours behind UTC it prints "05:05 AM". Null or bad input prints a stack trace and returns
     * "".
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
