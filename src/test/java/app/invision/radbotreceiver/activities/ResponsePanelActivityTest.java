/*
 * Robolectric tests of the response-panel screen for robot 101, using ContentScreenTest's server
 * and picked-robot intent. A panel is added or edited in a dialog fragment tagged Response Config
 * that holds two child pages. On the schedule page, the dialog's Done checks days and times with
 * the server and, once the dialog holds a panel, shows the config page. The config page's own Done
 * posts the add or update of message, counts, minutes and off time. An edit opens straight on the
 * config page. Tests count panel fetches to see the list reload after a save or delete, including
 * after recreation.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.dialogs.ResponsePanelConfigDialog;
import app.invision.radbotreceiver.fragments.AddResponsePanelScheduleFragment;
import app.invision.radbotreceiver.fragments.ResponsePanelConfigFragment;

public class ResponsePanelActivityTest extends ContentScreenTest {

    /** The response panels of robot 101 as the robot picker opens them, with the card laid out. */
    static ActivityController<ResponsePanelActivity> openResponsePanels() {
        ActivityController<ResponsePanelActivity> controller = Robolectric.buildActivity(ResponsePanelActivity.class, pickedRobot(ResponsePanelActivity.class)).setup();
        await(() -> controller.get().adapter.getItemCount() == 1);
        layout(controller.get().responsePanelContent);
        return controller;
    }

    /**
     * The first child view, which is the only card once openResponsePanels has returned.
     */
    static View card(ResponsePanelActivity activity) {
        return activity.responsePanelContent.getChildAt(0);
    }

    /**
     * Returns null once the dialog is dismissed, which the add test waits for.
     */
    private static ResponsePanelConfigDialog dialog(ResponsePanelActivity activity) {
        return (ResponsePanelConfigDialog) activity.getSupportFragmentManager().findFragmentByTag("Response Config");
    }

    /**
     * A page is not attached yet right after the click that opens it, so this waits until a child
     * fragment of the wanted type exists and then returns the first match.
     */
    private static <T extends Fragment> T page(ResponsePanelConfigDialog dialog, Class<T> type) {
        await(() -> dialog.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(dialog.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static void fill(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * The spinner only gets its adapter once messages are loaded. Calling the listener directly,
     * with a null view, makes the choice take effect at once instead of waiting for the spinner to
     * report it.
     */
    private static void chooseMessage(View page, int position) {
        Spinner spinner = page.findViewById(R.id.message);
        await(() -> spinner.getAdapter() != null);
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private long panelFetches() {
        return server.requests().stream().filter(r -> r.path.equals("/api/led/GetResponsePanelTimeSlot")).count();
    }

    @Test
    public void aPanelIsAddedThroughBothPagesOfTheDialog() {
        ResponsePanelActivity activity = openResponsePanels().get();
        assertEquals("robotId=101", server.last("/api/led/GetResponsePanelTimeSlot").query);
        assertEquals("Restricted area", ((TextView) card(activity).findViewById(R.id.message_title)).getText().toString());
        // The card shows the loaded panel's message and its horizontal count, 3.
        assertEquals("3", ((TextView) card(activity).findViewById(R.id.hd_count)).getText().toString());

        click(activity.findViewById(R.id.add_button));
        ResponsePanelConfigDialog dialog = dialog(activity);
        AddResponsePanelScheduleFragment schedule = page(dialog, AddResponsePanelScheduleFragment.class);
        // Monday plus 24-hour makes a schedule the server accepts; the dialog then holds a panel
        // and shows the config page.
        click(schedule.getView().findViewById(R.id.mon));
        click(schedule.getView().findViewById(R.id.is_24_hour));
        click(dialog.getView().findViewById(R.id.done));
        await(() -> dialog.getPanel() != null);

        View config = page(dialog, ResponsePanelConfigFragment.class).getView();
        // Choosing position 1 in the message spinner is what makes the add carry MessageId 1.
        chooseMessage(config, 1);
        fill(config, R.id.hd_count, "2");
        fill(config, R.id.hd_mins, "10");
        fill(config, R.id.vd_count, "1");
        fill(config, R.id.vd_mins, "5");
        fill(config, R.id.off_time, "60");
        // Taken just before Done, so the check below can wait for exactly one more fetch.
        long fetched = panelFetches();
        click(config.findViewById(R.id.done));

        JsonObject added = JsonParser.parseString(awaitRequest("/api/led/addresponsepanelSchedule").body).getAsJsonObject();
        assertEquals(101, added.get("robotId").getAsInt());
        assertEquals(1, added.get("MessageId").getAsInt());
        assertEquals(60, added.get("offtime").getAsInt());
        assertEquals(2, added.getAsJsonObject("meta").getAsJsonArray("MetaData").get(0).getAsJsonObject().get("count").getAsInt());
        // Day is sent as a JSON array of day names, here just Mon.
        assertEquals("[\"Mon\"]", added.getAsJsonArray("responsePanelTimings").get(0).getAsJsonObject().get("Day").toString());
        // After the add, the list reloads once and the dialog is removed from the fragment
        // manager.
        await(() -> panelFetches() == fetched + 1 && dialog(activity) == null);
    }

    @Test
    public void anEditOpensOnTheSecondPageFilledAndSendsTheTimesAlong() {
        ResponsePanelActivity activity = openResponsePanels().get();
        click(card(activity).findViewById(R.id.edit));
        View config = page(dialog(activity), ResponsePanelConfigFragment.class).getView();
        assertEquals("3", ((TextView) config.findViewById(R.id.hd_count)).getText().toString());
        // The edit fills the fields from the panel, but the spinner selection can only be applied
        // after its adapter loads, hence the wait for position 2.
        await(() -> ((Spinner) config.findViewById(R.id.message)).getSelectedItemPosition() == 2);

        fill(config, R.id.off_time, "45");
        click(config.findViewById(R.id.done));
        // The update repeats the panel's existing times in the query as StartTime and EndTime,
        // each followed by a comma, while the body carries the edited offtime of 45.
        assertEquals("StartTime=18:00,&EndTime=23:00,",
                URLDecoder.decode(awaitRequest("/api/led/updateresponsepanelSchedule").query, StandardCharsets.UTF_8));
        assertEquals(45, JsonParser.parseString(server.last("/api/led/updateresponsepanelSchedule").body).getAsJsonObject().get("offtime").getAsInt());
    }

    @Test
    public void theConfigPageRefusesAnEmptyFieldAndAnOffTimeOutOfRange() {
        ResponsePanelActivity activity = openResponsePanels().get();
        click(card(activity).findViewById(R.id.edit));
        View config = page(dialog(activity), ResponsePanelConfigFragment.class).getView();

        fill(config, R.id.vd_mins, "");
        // An empty minutes field is refused with an error on that field.
        click(config.findViewById(R.id.done));
        assertEquals("This Field Cannot be Empty!!", ((TextView) config.findViewById(R.id.vd_mins)).getError().toString());
        fill(config, R.id.vd_mins, "5");
        fill(config, R.id.off_time, "121");
        // Off time 121 is above the allowed 5 to 120, so only a toast appears; idleFor confirms no
        // update request goes out afterwards.
        click(config.findViewById(R.id.done));
        assertEquals("OffTime Should be Between 5 to 120", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        assertNull(server.last("/api/led/updateresponsepanelSchedule"));
    }

    @Test
    public void aPanelOrOnlyItsShownScheduleIsDeleted() {
        ResponsePanelActivity activity = openResponsePanels().get();
        click(card(activity).findViewById(R.id.delete));
        // delete_schedule sends the card's single timing in responsePanelTimings.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_schedule));
        JsonObject deleted = JsonParser.parseString(awaitRequest("/api/led/deleteResponsePanelSchedule").body).getAsJsonObject();
        assertEquals(1, deleted.getAsJsonArray("responsePanelTimings").size());

        click(card(activity).findViewById(R.id.delete));
        // delete_event posts to the same path, and the screen loads again; the count covers the
        // first load plus at least one reload.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_event));
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/led/deleteResponsePanelSchedule")).count() == 2);
        assertTrue(panelFetches() >= 2);
    }

    @Test
    public void allDayTurnedOffAfterARefusalAsksForTheTimes() {
        // Validation answers with a conflicting Mon entry, so the schedule page shows Invalid
        // Entry.
        server.respond("POST", "/api/led/ValidateResponsePanelSchedule", 200, "[{\"Day\":\"Mon\"}]");
        ResponsePanelActivity activity = openResponsePanels().get();
        click(activity.findViewById(R.id.add_button));
        ResponsePanelConfigDialog dialog = dialog(activity);
        View schedule = page(dialog, AddResponsePanelScheduleFragment.class).getView();
        TextView error = schedule.findViewById(R.id.errorText);
        click(schedule.findViewById(R.id.mon));
        click(schedule.findViewById(R.id.is_24_hour));
        click(dialog.getView().findViewById(R.id.done));
        await(() -> error.getText().toString().startsWith("Invalid Entry"));

        // With 24-hour turned off, start and end times are required, and Done with none is refused
        // with a message on the same error view.
        click(schedule.findViewById(R.id.is_24_hour));
        click(dialog.getView().findViewById(R.id.done));
        assertEquals("start time and end time cannot be empty", error.getText().toString());
    }

    @Test
    public void aPanelWithoutCountsClearsThoseItsReusedRowShowed() {
        ResponsePanelActivity activity = openResponsePanels().get();
        // The new answer has an empty MetaData list, so the reused card must blank hd_count and
        // vd_mins instead of keeping the previous panel's 3.
        server.respond("GET", "/api/led/GetResponsePanelTimeSlot", 200, "[{\"robotId\": 101, \"MessageId\": 3, \"Message\": \"Loading bay\", \"offtime\": 30,"
                + " \"meta\": {\"MetaData\": []}, \"responsePanelTimings\": [{\"Day\": [\"Mon\"], \"TimeFrom\": \"08:00\", \"TimeTo\": \"09:00\"}]}]");
        // Calling the fetch directly reloads the list without reopening the screen.
        activity.getResponsePanelSchedules();
        awaitRequest("/api/led/GetResponsePanelTimeSlot");
        layout(activity.responsePanelContent);
        assertEquals("Loading bay", ((TextView) card(activity).findViewById(R.id.message_title)).getText().toString());
        assertEquals("", ((TextView) card(activity).findViewById(R.id.hd_count)).getText().toString());
        assertEquals("", ((TextView) card(activity).findViewById(R.id.vd_mins)).getText().toString());
    }

    @Test
    public void anEditKeepsItsPanelAndRobotWhenTheScreenIsRecreated() {
        ActivityController<ResponsePanelActivity> controller = openResponsePanels();
        click(card(controller.get()).findViewById(R.id.edit));
        page(dialog(controller.get()), ResponsePanelConfigFragment.class);
        // Recreation rebuilds the activity; the dialog comes back through the fragment manager and
        // must still post for robot 101.
        controller.recreate();
        View config = page(dialog(controller.get()), ResponsePanelConfigFragment.class).getView();
        fill(config, R.id.off_time, "45");
        click(config.findViewById(R.id.done));
        JsonObject updated = JsonParser.parseString(awaitRequest("/api/led/updateresponsepanelSchedule").body).getAsJsonObject();
        assertEquals(101, updated.get("robotId").getAsInt());
        assertEquals(45, updated.get("offtime").getAsInt());
    }

    @Test
    public void aNewPanelsSchedulePageKeepsItsRobotWhenTheScreenIsRecreated() {
        ActivityController<ResponsePanelActivity> controller = openResponsePanels();
        click(controller.get().findViewById(R.id.add_button));
        // Waiting for the schedule page before recreation makes sure the restored dialog is
        // restoring that page.
        page(dialog(controller.get()), AddResponsePanelScheduleFragment.class);
        controller.recreate();
        ResponsePanelConfigDialog dialog = dialog(controller.get());
        View schedule = page(dialog, AddResponsePanelScheduleFragment.class).getView();
        click(schedule.findViewById(R.id.mon));
        click(schedule.findViewById(R.id.is_24_hour));
        click(dialog.getView().findViewById(R.id.done));
        // The validation body still carries robot 101 after recreation, and a panel then follows
        // as before.
        assertEquals(101, JsonParser.parseString(awaitRequest("/api/led/ValidateResponsePanelSchedule").body).getAsJsonObject().get("robotId").getAsInt());
        await(() -> dialog.getPanel() != null);
    }
}
