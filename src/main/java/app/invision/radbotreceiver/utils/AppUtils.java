package app.invision.radbotreceiver.utils;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.invision.radbotreceiver.models.Alert;

/**
 * Conversions shared by the screens: alerts from their JSON, and the server's dates and times to
 * what the screens show. The server's dates are ISO ("2024-05-01T14:30:00", maybe with fractions
 * of a second) in UTC; its schedule times are "HH:mm" (or "HH:mm:ss") in UTC.
 */
public class AppUtils {
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * The alert in a live event's JSON, or null when the text is not one.
     */
    public static Alert parseAlert(String json) {
        try {
            return new Gson().fromJson(json, Alert.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A server date shown as it is, with no time-zone shift: "01 May 2024, 02:30 PM".
     */
    public static String getParsedDateAsItIs(String date) {
        return convert(date, SERVER_DATE, TimeZone.getDefault(), "dd MMM yyyy, hh:mm a", TimeZone.getDefault());
    }

    /**
     * A call log's UTC date in the device's time: "01 May 2024 02:30 PM".
     */
    public static String getLogFormat(String date) {
        return convert(date, SERVER_DATE, TimeZone.getTimeZone("UTC"), "dd MMM yyyy hh:mm a", TimeZone.getDefault());
    }

    /**
     * A UTC date as the day in the device's time: "01 May 2024".
     */
    public static String getFormattedDate(String date) {
        return convert(date, SERVER_DATE, TimeZone.getTimeZone("UTC"), "dd MMM yyyy", TimeZone.getDefault());
    }

    /**
     * A time span "HH:mm[:ss]" as whole hours, "3 Hrs", or under an hour as minutes, "45 Mins".
     * Text of another form is returned unchanged.
     */
    public static String getHoursandMinutes(String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.trim().split(":");
        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return hours > 0 ? hours + " Hrs" : minutes + " Mins";
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * A local "HH:mm" as the same moment of today in UTC, "HH:mm".
     */
    public static String convertTimetoUTC(String time) {
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            return utc.format(local.parse(today + " " + time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A UTC schedule time "HH:mm[:ss]" in the device's time, "hh:mm a".
     */
    public static String formatTime(String time) {
        return convert(time, "HH:mm", TimeZone.getTimeZone("UTC"), "hh:mm a", TimeZone.getDefault());
    }

    private static String convert(String value, String from, TimeZone fromZone, String to, TimeZone toZone) {
        if (value == null) {
            return "";
        }
        SimpleDateFormat in = new SimpleDateFormat(from, Locale.US);
        in.setTimeZone(fromZone);
        SimpleDateFormat out = new SimpleDateFormat(to, Locale.getDefault());
        out.setTimeZone(toZone);
        try {
            return out.format(in.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}
