/*
 * Drives the add-schedule screen, opened from the first response panel card, against
 * ContentScreenTest's server and checks what the screen sends and shows. Each test opens the panel
 * list with ResponsePanelActivityTest.openResponsePanels and passes it to openFrom, which turns
 * the card click into a running schedule screen. Days are picked with the day buttons and the
 * all-day switch. The done button validates the new timing and saves it together with the panel's
 * existing timings. The tests cover a save that succeeds, a save that fails, a retry after a
 * failure, and a refusal from validation.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.utils.AppUtils;

public class AddResponsePanelScheduleActivityTest extends ContentScreenTest {

    /**
     * Clicks the card's add_schedule button and takes the intent that click started from the panel
     * activity's shadow. It then builds and sets up the schedule screen from that intent, so the
     * screen gets the same extras as in the app. getNextStartedActivity consumes the intent, so
     * each call of openFrom needs its own click.
     */
    private AddResponsePanelScheduleActivity openFrom(ResponsePanelActivity panels) {
        click(ResponsePanelActivityTest.card(panels).findViewById(R.id.add_schedule));
        return Robolectric.buildActivity(AddResponsePanelScheduleActivity.class, shadowOf(panels).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anAllDayScheduleIsValidatedAloneThenSavedWithThePanel() {
        ActivityController<ResponsePanelActivity> panels = ResponsePanelActivityTest.openResponsePanels();
        AddResponsePanelScheduleActivity activity = openFrom(panels.get());
        assertEquals("Add Schedule", activity.title.getText().toString());

        click(activity.tue);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));

        // The save body holds the panel's whole timing list: one timing the panel already had plus
        // the new one, which is why the size is 2 and the new timing sits at index 1.
        JsonArray saved = JsonParser.parseString(awaitRequest("/api/led/addresponsepanelSchedule").body)
                .getAsJsonObject().getAsJsonArray("responsePanelTimings");
        // The validate request was recorded before the save, so last still returns it here, and it
        // carries only the new timing.
        JsonObject validated = JsonParser.parseString(server.last("/api/led/ValidateResponsePanelSchedule").body).getAsJsonObject();
        assertEquals(1, validated.getAsJsonArray("responsePanelTimings").size());
        assertEquals(2, saved.size());
        JsonObject added = saved.get(1).getAsJsonObject();
        assertEquals("[\"Tue\"]", added.get("Day").toString());
        // Both sides pass through AppUtils.convertTimetoUTC, so the check holds in any time zone;
        // all day means 00:00 to 23:59.
        assertEquals(AppUtils.convertTimetoUTC("00:00"), added.get("TimeFrom").getAsString());
        assertEquals(AppUtils.convertTimetoUTC("23:59"), added.get("TimeTo").getAsString());
        await(activity::isFinishing);
        assertEquals("Schedule Added Successfully", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the panel list makes it fetch the time slots again; a second
        // GetResponsePanelTimeSlot request shows the list refreshes after the screen closes.
        panels.pause().resume();
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/led/GetResponsePanelTimeSlot")).count() == 2);
    }

    @Test
    public void aFailedSaveSaysSoAndStays() {
        // A 500 with a Message body makes the screen toast that message and stay open.
        server.respond("POST", "/api/led/addresponsepanelSchedule", 500, "{\"Message\":\"Panel is locked\"}");
        AddResponsePanelScheduleActivity activity = openFrom(ResponsePanelActivityTest.openResponsePanels().get());
        click(activity.sun);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        await(() -> "Panel is locked".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(server.last("/api/led/addresponsepanelSchedule") != null);
    }

    @Test
    public void aSaveRetriedAfterAFailureCarriesTheScheduleOnce() {
        server.respond("POST", "/api/led/addresponsepanelSchedule", 500, "{\"Message\":\"Panel is locked\"}");
        AddResponsePanelScheduleActivity activity = openFrom(ResponsePanelActivityTest.openResponsePanels().get());
        click(activity.sun);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        // Waits for the first, failed save to reach the server before done is clicked again.
        awaitRequest("/api/led/addresponsepanelSchedule");

        click(activity.findViewById(R.id.done));
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/led/addresponsepanelSchedule")).count() == 2);
        // The retried body still has two timings, one old and one new, so the failed attempt left
        // no copy of the new timing in the list.
        assertEquals(2, JsonParser.parseString(server.last("/api/led/addresponsepanelSchedule").body)
                .getAsJsonObject().getAsJsonArray("responsePanelTimings").size());
    }

    @Test
    public void allDayTurnedOffAfterARefusalAsksForTheTimes() {
        // A validate reply holding a non-empty array is taken as a refusal, shown as an error
        // starting with "Invalid Entry".
        server.respond("POST", "/api/led/ValidateResponsePanelSchedule", 200, "[{\"Day\":\"Sun\"}]");
        AddResponsePanelScheduleActivity activity = openFrom(ResponsePanelActivityTest.openResponsePanels().get());
        click(activity.sun);
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        await(() -> activity.errorText.getText().toString().startsWith("Invalid Entry"));

        // A second click turns all day off again and leaves both times empty. The empty-times
        // error is asserted straight after the click, without waiting, so it is set while the
        // click is handled.
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        assertEquals("start time and end time cannot be empty", activity.errorText.getText().toString());
    }
}
