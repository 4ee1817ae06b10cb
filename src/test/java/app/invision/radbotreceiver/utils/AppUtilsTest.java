/*
 * Tests the AppUtils date and time helpers under a fixed zone and locale, plus parseAlert on bad
 * input. setUp saves the JVM-wide default zone and locale, then sets Asia/Kolkata and US English,
 * so the expected strings do not depend on the machine. tearDown puts the saved defaults back, so
 * later tests in the same JVM do not run in Kolkata time.
 */
package app.invision.radbotreceiver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

public class AppUtilsTest {
    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // A zone without daylight saving, five and a half hours ahead of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void scheduleTimesGoToUtcAndComeBackLocal() {
        // Kolkata is UTC+5:30, so 09:00 local minus 5:30 gives 03:30 UTC, and 23:59 gives 18:29.
        assertEquals("03:30", AppUtils.convertTimetoUTC("09:00"));
        assertEquals("18:29", AppUtils.convertTimetoUTC("23:59"));
        // The reverse conversion adds 5:30 back and prints a 12-hour clock: 03:30 UTC becomes
        // 09:00 AM, whether or not seconds are given.
        assertEquals("09:00 AM", AppUtils.formatTime("03:30"));
        assertEquals("09:00 AM", AppUtils.formatTime("03:30:00"));
    }

    @Test
    public void serverDatesShowAsItIsOrInLocalTime() {
        // getParsedDateAsItIs keeps 14:30 unchanged (02:30 PM). getLogFormat takes the input as
        // UTC, so 14:30 plus 5:30 gives 08:00 PM.
        assertEquals("01 May 2024, 02:30 PM", AppUtils.getParsedDateAsItIs("2024-05-01T14:30:00"));
        assertEquals("01 May 2024 08:00 PM", AppUtils.getLogFormat("2024-05-01T14:30:00.123"));
        // 20:00 UTC plus 5:30 is 01:30 on the next day, so the date shown becomes 02 May.
        assertEquals("02 May 2024", AppUtils.getFormattedDate("2024-05-01T20:00:00"));
        // A string that cannot be parsed comes back unchanged.
        assertEquals("not a date", AppUtils.getLogFormat("not a date"));
    }

    @Test
    public void timeToChangeIsHoursOrMinutes() {
        // With any whole hours, the 20 minutes are dropped. Only a zero hour shows minutes.
        assertEquals("3 Hrs", AppUtils.getHoursandMinutes("03:20:00"));
        assertEquals("45 Mins", AppUtils.getHoursandMinutes("00:45:00"));
    }

    @Test
    public void alertJsonThatIsNotAnAlertGivesNull() {
        assertNull(AppUtils.parseAlert("not json"));
    }
}
