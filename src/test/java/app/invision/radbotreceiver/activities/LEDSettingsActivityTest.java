/*
 * Robolectric tests of the LED settings screen, run against the server field inherited from
 * ContentScreenTest. Each test opens the screen for the picked robot and waits until the
 * custom-message spinner has an adapter, which marks loading as finished. It then acts on views
 * and reads back what the screen sent, using server.last or awaitRequest. Canned answers for a
 * path are set with server.respond before the action that triggers them. Saving, slider values,
 * schedule deletion, a failed load, a double tap and recreation are each covered.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;

public class LEDSettingsActivityTest extends ContentScreenTest {

    /** The LED screen of robot 101 as the robot picker opens it, loaded. */
    static ActivityController<LEDSettingsActivity> openLedSettings() {
        ActivityController<LEDSettingsActivity> controller = Robolectric.buildActivity(LEDSettingsActivity.class, pickedRobot(LEDSettingsActivity.class)).setup();
        await(() -> controller.get().customMessageSpinner.getAdapter() != null);
        return controller;
    }

    private LEDSettingsActivity open() {
        return openLedSettings().get();
    }

    @Test
    public void doneSavesTheStatesAndThenTheEmergencySwitch() {
        LEDSettingsActivity activity = open();
        assertEquals("Gate Tower", activity.title.getText().toString());
        // The load query carries the robot's name, while schedule deletes carry the numeric id
        // 101.
        assertEquals("robotId=SCOT-101", server.last("/api/led/GetUpdatedLedValues").query);

        // The emergency switch is saved as a separate request whose status comes from the switch,
        // here checked just before Done, giving status=true.
        activity.emergency.setChecked(true);
        click(activity.done);

        JsonObject posted = JsonParser.parseString(awaitRequest("/api/led/updateLed").body).getAsJsonObject();
        // The update holds four data entries, the same count the rotation test expects after the
        // screen is rebuilt.
        assertEquals(4, posted.getAsJsonArray("data").size());
        assertEquals("Area under video surveillance", posted.getAsJsonObject("scrollstring").get("stringmessage").getAsString());
        assertEquals("robotId=SCOT-101&status=true", awaitRequest("/api/led/emergency").query);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingUnchangedSlidersPostsBackTheSpeedAndBrightnessLoaded() {
        LEDSettingsActivity activity = open();
        assertEquals(5, activity.scrollStringSpeed.getProgress());
        SeekBar brightness = activity.ledSettingsPager.findViewById(R.id.brightness);
        assertEquals(3, brightness.getProgress());

        click(activity.done);

        JsonObject posted = JsonParser.parseString(awaitRequest("/api/led/updateLed").body).getAsJsonObject();
        assertEquals(550, posted.getAsJsonObject("scrollstring").get("stringspeed").getAsInt());
        assertEquals(4, posted.getAsJsonArray("data").get(0).getAsJsonObject().get("brightness").getAsInt());
    }

    @Test
    public void scheduleRowsListAndDelete() {
        LEDSettingsActivity activity = open();
        RecyclerView list = activity.scheduleList;
        await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates its row views, so getChildAt(0) returns the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView delete = list.getChildAt(0).findViewById(R.id.delete);

        // An answer of false keeps the row, so the count stays 1. Only the later true answer makes
        // the list drop it.
        server.respond("POST", "/api/led/deleteledschedule", 200, "false");
        click(delete);
        assertEquals(101, JsonParser.parseString(awaitRequest("/api/led/deleteledschedule").body).getAsJsonObject().get("robotId").getAsInt());
        assertEquals(1, list.getAdapter().getItemCount());

        server.respond("POST", "/api/led/deleteledschedule", 200, "true");
        click(delete);
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void failedLoadSaysSoAndCloses() {
        server.respond("GET", "/api/led/GetUpdatedLedValues", 500, "{\"Message\":\"Robot offline\"}");
        // Built by hand with only the name extra, not through pickedRobot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LEDSettingsActivity.class).putExtra("name", "SCOT-101");
        LEDSettingsActivity activity = Robolectric.buildActivity(LEDSettingsActivity.class, intent).setup().get();
        // A 500 answer makes the screen show the server's Message text as a toast and finish. The
        // switch stays unchecked and no update is posted.
        await(activity::isFinishing);
        assertEquals("Robot offline", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.emergency.isChecked());
        assertTrue(server.last("/api/led/updateLed") == null);
    }

    @Test
    public void aDoubleTapOnDeleteRemovesOnlyThatRow() {
        // Two schedule rows are loaded, so the test can see whether a repeated delete takes more
        // than the tapped row.
        server.respond("GET", "/api/led/getmessageschedule", 200, "{\"robotId\":101,\"timings\":["
                + "{\"Day\":[\"Mon\"],\"TimeFrom\":\"09:00\",\"TimeTo\":\"11:00\",\"Message\":\"Welcome\"},"
                + "{\"Day\":[\"Sat\"],\"TimeFrom\":\"12:00\",\"TimeTo\":\"13:00\",\"Message\":\"Closed\"}]}");
        RecyclerView list = open().scheduleList;
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView delete = list.getChildAt(0).findViewById(R.id.delete);

        delete.performClick();
        delete.performClick();
        // Both taps reach the server as two delete requests. idleFor then lets any late removal
        // happen, and the list must still hold one row.
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/led/deleteledschedule")).count() == 2);
        idleFor(300);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void afterARotationDoneStillSavesEveryPage() {
        ActivityController<LEDSettingsActivity> controller = openLedSettings();
        // recreate rebuilds the activity, which loads again, so the spinner wait is repeated
        // before Done is tapped.
        controller.recreate();
        await(() -> controller.get().customMessageSpinner.getAdapter() != null);

        click(controller.get().done);
        JsonObject posted = JsonParser.parseString(awaitRequest("/api/led/updateLed").body).getAsJsonObject();
        assertEquals(4, posted.getAsJsonArray("data").size());
        // The first data entry still carries its Camera value front after the rebuild.
        assertEquals("front", posted.getAsJsonArray("data").get(0).getAsJsonObject().get("Camera").getAsString());
    }
}
