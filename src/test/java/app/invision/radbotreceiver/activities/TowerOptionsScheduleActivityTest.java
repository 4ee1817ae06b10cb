/*
 * Robolectric tests for the tower options schedule screen of robot 101. A schedule is built from
 * day checkboxes, an option picked in a dialog and two times, or the all day switch. It is sent
 * for validation and added only when the server accepts it, after which the screen finishes with a
 * toast. The local checks refuse empty days, options and times in that order, without any request.
 * The last test deletes two rows on the tower settings screen before the first reply and expects
 * both to go.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.utils.AppUtils;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TowerOptionsScheduleActivityTest extends TowersFleet {
    /**
     * Each test gets a freshly built screen for robot 101, named "Gate Tower".
     */
    private TowerOptionsScheduleActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TowerOptionsScheduleActivity.class)
                .putExtra("id", 101).putExtra("nick", "Gate Tower");
        activity = Robolectric.buildActivity(TowerOptionsScheduleActivity.class, intent).setup().get();
    }

    /**
     * This click-by-id helper takes the short name, so HomeFixture.click is called by its full
     * name wherever a view is passed.
     */
    private void click(int id) {
        HomeFixture.click(activity.findViewById(id));
    }

    /**
     * Returns null while the error view is hidden, so assertNull(error()) checks that no error is
     * showing.
     */
    private String error() {
        TextView error = activity.findViewById(R.id.errorText);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** Picks the first tower option (LED) in the options dialog. */
    private void chooseLed() {
        // The option dialog loads the current modules for robotId=101, and the test waits for both
        // options.
        click(R.id.message);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.recipients_recycler);
        await(() -> options.getAdapter().getItemCount() == 2);
        assertEquals("robotId=101", server.last("/api/towermanagement/getcurrentmodules").query);
        HomeFixture.click(row(options, 0));
        HomeFixture.click(dialog.findViewById(R.id.done));
        assertEquals("LED", ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }

    private void pickTime(int id, int hour, int minute) {
        click(id);
        // Pending transactions are run so the picker fragment is attached before it is looked up
        // by tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("TimeDilog");
        // The time-set listener is called directly with seconds 0, in place of a user's choice in
        // the dialog.
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        picker.dismiss();
    }

    @Test
    public void addsAScheduleTheServerAccepts() {
        // Wednesday is ticked before Monday, and the Day array keeps that order: ["Wed","Mon"].
        click(R.id.wed);
        click(R.id.mon);
        chooseLed();
        pickTime(R.id.fromtime, 9, 5);
        pickTime(R.id.toTime, 17, 30);
        assertEquals("09:05", ((TextView) activity.findViewById(R.id.fromtime)).getText().toString());
        click(R.id.done);

        JsonObject timing = bodyOf("/api/towermanagement/validatetowermoduleschedule")
                .getAsJsonArray("robotModuleTimings").get(0).getAsJsonObject();
        assertEquals("[\"Wed\",\"Mon\"]", timing.get("Day").toString());
        // LED is sent as module id 1.
        assertEquals("[1]", timing.get("ModuleId").toString());
        // The picked times are sent through AppUtils.convertTimetoUTC. The test compares against
        // the same conversion, so it does not depend on the time zone.
        assertEquals(AppUtils.convertTimetoUTC("09:05"), timing.get("TimeFrom").getAsString());
        assertEquals(AppUtils.convertTimetoUTC("17:30"), timing.get("TimeTo").getAsString());
        assertEquals(101, bodyOf("/api/towermanagement/addtowermoduleschedule").get("robotId").getAsInt());
        await(() -> activity.isFinishing());
        assertEquals("Module Added Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedScheduleShowsTheConflictAndIsNotAdded() {
        // The scripted refusal names Monday with null times, and the error shows only "Invalid
        // Entry : Days : Mon".
        server.respond("POST", "/api/towermanagement/validatetowermoduleschedule", 200,
                "[{\"Day\": \"Mon\", \"TimeFrom\": null, \"TimeTo\": null}]");
        click(R.id.mon);
        // With all day on, no times are needed, and the request carries Is24Hours true.
        click(R.id.is_24_hour);
        chooseLed();
        click(R.id.done);
        await(() -> error() != null);
        assertEquals("Invalid Entry : Days : Mon", error());
        assertTrue(bodyOf("/api/towermanagement/validatetowermoduleschedule")
                .getAsJsonArray("robotModuleTimings").get(0).getAsJsonObject().get("Is24Hours").getAsBoolean());
        settle();
        // After settle(), the screen must still be open and no add request may have been sent.
        assertNull(server.last("/api/towermanagement/addtowermoduleschedule"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAsking() {
        click(R.id.done);
        assertEquals("Days cannot be empty", error());
        // Ticking a day hides the earlier error before done is tapped again.
        click(R.id.sun);
        assertNull(error());
        click(R.id.done);
        assertEquals("Please Select Tower Options to be Displayed", error());
        chooseLed();
        click(R.id.done);
        assertEquals("start time and end time cannot be empty", error());
        settle();
        assertNull(server.last("/api/towermanagement/validatetowermoduleschedule"));
    }

    @Test
    public void twoSchedulesDeletedBeforeTheFirstReplyAreBothRemoved() {
        // Two module schedules are scripted for the tower settings screen.
        server.respond("GET", "/api/towermanagement/gettowermoduleschedule", 200, "{\"robotId\": 101, \"robotModuleTimings\": ["
                + "{\"ModuleId\": [1], \"ModuleName\": [\"LED\"], \"Day\": [\"Mon\"], \"TimeFrom\": \"08:00\", \"TimeTo\": \"09:00\"},"
                + "{\"ModuleId\": [2], \"ModuleName\": [\"Wally\"], \"Day\": [\"Tue\"], \"TimeFrom\": \"10:00\", \"TimeTo\": \"11:00\"}]}");
        TowerSettingsActivity settings = Robolectric.buildActivity(TowerSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TowerSettingsActivity.class).putExtra("id", 101)).setup().get();
        await(() -> settings.moduleAdapter.getItemCount() == 2);
        // The second row's view is captured before the first delete, so the second tap targets
        // that schedule even if the list shifts.
        View second = row(settings.moduleRecycler, 1);
        HomeFixture.click(row(settings.moduleRecycler, 0).findViewById(R.id.delete));
        HomeFixture.click(second.findViewById(R.id.delete));
        // Both delete requests must be sent, and the adapter must be empty once everything has
        // settled.
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/towermanagement/deletetowermoduleschedule")).count() == 2);
        settle();
        assertEquals(0, settings.moduleAdapter.getItemCount());
    }
}
