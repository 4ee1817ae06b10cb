/*
 * Robolectric tests for the Wally schedule screen, opened from the Wally settings screen through
 * the intent it starts. A completed entry must be validated before it is added, after which the
 * activity finishes and the Wally screen fetches its schedules again on resume. The delete tests
 * tap the delete button in rows of the Wally screen's schedule list and wait for the list to
 * empty, including two deletes fired before the first reply is handled. The last test checks that
 * turning all day off after a refusal brings back the local time check.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;

public class ScheduleWallyActivityTest extends ContentScreenTest {

    /**
     * Counts every recorded fetch of the Wally schedule so far. The test compares this count
     * before and after a resume.
     */
    private long wallyScheduleFetches() {
        return server.requests().stream().filter(r -> r.path.equals("/api/robot/getwallyschedule")).count();
    }

    /**
     * Unlike the LED helper, this one does not wait for the spinner, because the Wally tests call
     * setSelection directly.
     */
    private static ScheduleWallyActivity openSchedule(WallySettingsActivity wally) {
        click(wally.findViewById(R.id.linearLayoutSchedule));
        return Robolectric.buildActivity(ScheduleWallyActivity.class, shadowOf(wally).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aScheduleIsValidatedThenAddedAndTheWallyScreenListsItAgain() {
        ActivityController<WallySettingsActivity> wally = WallySettingsActivityTest.openWallySettings();
        ScheduleWallyActivity activity = openSchedule(wally.get());
        assertEquals("Gate Tower", activity.title.getText().toString());

        click(activity.wed);
        activity.spinner.setSelection(1);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));

        JsonObject added = JsonParser.parseString(awaitRequest("/api/robot/addwallyschedule").body).getAsJsonObject();
        // The recorded order of requests must put the latest validate request ahead of the latest
        // add request.
        assertTrue(server.requests().indexOf(server.last("/api/robot/validatewallyschedule"))
                < server.requests().indexOf(server.last("/api/robot/addwallyschedule")));
        assertEquals(101, added.get("robotId").getAsInt());
        assertEquals("[\"Wed\"]", added.getAsJsonArray("timings").get(0).getAsJsonObject().get("Day").toString());
        await(activity::isFinishing);

        // The count is taken before pause and resume, and exactly one more fetch must follow.
        long fetched = wallyScheduleFetches();
        wally.pause().resume();
        await(() -> wallyScheduleFetches() == fetched + 1);
    }

    @Test
    public void aListedScheduleIsDeleted() {
        WallySettingsActivity wally = WallySettingsActivityTest.openWallySettings().get();
        RecyclerView list = wally.recyclerViewSchedule;
        // The list is laid out first so getChildAt returns bound rows. The default fixture's
        // single schedule covers Mon, Tue and Wed, and that whole timing is sent in the delete
        // body.
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.delete));
        JsonObject deleted = JsonParser.parseString(awaitRequest("/api/robot/deletewallyschedule").body).getAsJsonObject();
        assertEquals("[\"Mon\",\"Tue\",\"Wed\"]", deleted.getAsJsonArray("timings").get(0).getAsJsonObject().get("Day").toString());
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEarlierRowAndTheLastRowDeletedAtOnceAreBothRemoved() throws Exception {
        // Two one-day schedules are scripted so that an earlier row and the last row can be
        // deleted.
        server.respond("GET", "/api/robot/getwallyschedule", 200, "{\"robotId\": 101, \"timings\": ["
                + "{\"Day\": [\"Mon\"], \"TimeFrom\": \"08:00\", \"TimeTo\": \"12:00\", \"Is24Hours\": false},"
                + "{\"Day\": [\"Tue\"], \"TimeFrom\": \"08:00\", \"TimeTo\": \"12:00\", \"Is24Hours\": false}]}");
        WallySettingsActivity wally = Robolectric.buildActivity(WallySettingsActivity.class).setup().get();
        RecyclerView list = wally.recyclerViewSchedule;
        // The test waits for both the config and the two rows before it lays out and taps.
        await(() -> wally.config != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // The first answer waits on the main loop when the last row is tapped.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        // Child 1 is still the second schedule, because the first removal has not been processed
        // yet.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void allDayTurnedOffAfterARefusalAsksForTheTimes() {
        // The scripted reply lists a Wednesday conflict, so the first submission is refused by the
        // server.
        server.respond("POST", "/api/robot/validatewallyschedule", 200, "[{\"Day\":\"Wed\"}]");
        ScheduleWallyActivity activity = openSchedule(WallySettingsActivityTest.openWallySettings().get());
        click(activity.wed);
        activity.spinner.setSelection(1);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        await(() -> activity.errorText.getText().toString().startsWith("Invalid Entry"));

        // Turning all day back off and submitting again runs the local checks before any request,
        // so the missing times are reported.
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        assertEquals("start time and end time cannot be empty", activity.errorText.getText().toString());
    }
}
