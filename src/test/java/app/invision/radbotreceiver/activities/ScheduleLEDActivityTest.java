/*
 * Robolectric tests for the LED message schedule screen, which opens from the LED settings screen
 * when its schedule section is tapped; the test starts the intent the settings screen produced.
 * The first test ticks a day, picks a message and all day, then taps done. It checks that a
 * validate request and an add request reach the inherited server, that the activity finishes, and
 * that resuming the LED screen fetches its schedule once more. The second test walks the local
 * checks in their fixed order and then a server refusal. The third checks where the time picker is
 * attached.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;

public class ScheduleLEDActivityTest extends ContentScreenTest {

    /**
     * Taps the schedule section, then builds the schedule activity from the intent the LED screen
     * started, so its extras carry over. It waits until the spinner has an adapter, so no test
     * selects a message before the list exists.
     */
    private ScheduleLEDActivity openFrom(LEDSettingsActivity led) {
        click(led.findViewById(R.id.schedule_section));
        ScheduleLEDActivity activity = Robolectric.buildActivity(ScheduleLEDActivity.class, shadowOf(led).getNextStartedActivity()).setup().get();
        await(() -> activity.spinner.getAdapter() != null);
        return activity;
    }

    /**
     * After setting and awaiting the selection, the helper calls the item-selected listener by
     * hand with the same position, so the activity's own selection handling runs even if the
     * spinner never reports the change.
     */
    private static void chooseMessage(ScheduleLEDActivity activity, int position) {
        activity.spinner.setSelection(position);
        await(() -> activity.spinner.getSelectedItemPosition() == position);
        activity.spinner.getOnItemSelectedListener().onItemSelected(activity.spinner, null, position, position);
    }

    @Test
    public void aScheduleIsValidatedThenAddedAndTheLedScreenListsItAgain() {
        ActivityController<LEDSettingsActivity> led = LEDSettingsActivityTest.openLedSettings();
        ScheduleLEDActivity activity = openFrom(led.get());
        assertEquals("Gate Tower", activity.title.getText().toString());

        // Monday, message position 2 and all day are chosen, so the added timing below must carry
        // Day ["Mon"], MessageId 2 and Is24Hours true.
        click(activity.mon);
        chooseMessage(activity, 2);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));

        // The test waits only for the add request, then checks that a validate request had already
        // been recorded.
        JsonObject added = JsonParser.parseString(awaitRequest("/api/led/addmessageschedule").body).getAsJsonObject();
        assertNotNull(server.last("/api/led/validateschedule"));
        assertEquals(101, added.get("robotId").getAsInt());
        JsonObject timing = added.getAsJsonArray("timings").get(0).getAsJsonObject();
        assertEquals("[\"Mon\"]", timing.get("Day").toString());
        assertEquals(2, timing.get("MessageId").getAsInt());
        assertTrue(timing.get("Is24Hours").getAsBoolean());
        await(activity::isFinishing);

        // The fetch count is taken before pause and resume, and the test waits for exactly one
        // more fetch, showing that the LED screen reloads its schedules when it returns to the
        // front.
        int fetched = (int) server.requests().stream().filter(r -> r.path.equals("/api/led/getmessageschedule")).count();
        led.pause().resume();
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/led/getmessageschedule")).count() == fetched + 1);
    }

    @Test
    public void anEntryIsRefusedWithTheReason() {
        ScheduleLEDActivity activity = openFrom(LEDSettingsActivityTest.openLedSettings().get());
        View done = activity.findViewById(R.id.done);

        // Each tap of done reports only the first missing field: days, then the message, then the
        // times.
        click(done);
        assertEquals("Days cannot be empty", activity.errorText.getText().toString());
        click(activity.tue);
        click(done);
        assertEquals("Please select the message", activity.errorText.getText().toString());
        chooseMessage(activity, 1);
        click(done);
        assertEquals("start time and end time cannot be empty", activity.errorText.getText().toString());
        // None of these local refusals reaches the server.
        assertNull(server.last("/api/led/validateschedule"));

        // The scripted validate reply lists a Tuesday conflict. Only the prefix of the error is
        // compared, and the add request must not follow.
        server.respond("POST", "/api/led/validateschedule", 200, "[{\"Day\":\"Tue\",\"TimeFrom\":\"09:00\",\"TimeTo\":\"11:00\"}]");
        click(activity.is24Hour);
        click(done);
        await(() -> activity.errorText.getText().toString().startsWith("Invalid Entry : Days : Tue Time from : "));
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        assertNull(server.last("/api/led/addmessageschedule"));
    }

    @Test
    public void theTimesArePickedOnTheSupportFragmentManager() {
        ScheduleLEDActivity activity = openFrom(LEDSettingsActivityTest.openLedSettings().get());
        // The start time field opens its picker on the support fragment manager under the tag
        // "TimeDilog".
        click(activity.findViewById(R.id.fromtime));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TimeDilog"));
    }
}
