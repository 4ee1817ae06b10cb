/*
 * Tests of one robot's alert list, hosted directly in CallsHostActivity rather than reached from
 * the drawer. open shows the list for robot 101 and waits for the two rows of the fleet's default
 * answer; each test then taps rows, sends broadcasts, or pauses or recreates the activity and
 * checks the requests CallsFleet kept. Opening the list must fetch page 1 for the robot and mark
 * its alerts visited; tapping a row marks it read and loads the event before a dialog with its
 * picture and note appears; the delete icon acknowledges an alert and removes its row.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.CallsHostActivity;
import app.invision.radbotreceiver.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** C2: one robot's alerts: read with the picture and a note, acknowledged, and live ones added. */
@RunWith(RobolectricTestRunner.class)
public class AlertsListFragmentTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    /**
     * Passes the host, null and robot id 101, and returns only once both default rows are
     * attached, so callers can read children 0 and 1 at once.
     */
    private RecyclerView open(CallsHostActivity host) {
        host.show(AlertsListFragment.instantiateFragment(host, null, 101));
        RecyclerView list = host.findViewById(R.id.alerts);
        await(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void readWithPictureAndNoteThenAcknowledge() {
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        RecyclerView list = open(host);
        // Takes the first getall request because later ones may follow; it must be page 1 of 15
        // for robot 101.
        assertEquals("pageNumber=1&itemPerPage=15&robotId=101", fleet.server.requests().stream()
                .filter(r -> r.path.equals("/api/notification/getall")).findFirst().get().query);
        assertEquals("robotId=101", fleet.request("/api/notification/visitnotifications").query);
        assertEquals("Human Detection", ((TextView) list.getChildAt(0).findViewById(R.id.type)).getText().toString());

        // The first row is alert 501: the tap sends isread with Id=501, then fetches the event by
        // id, and the dialog appears only after that answer arrives, hence the await.
        list.getChildAt(0).performClick();
        assertEquals("Id=501", fleet.request("/api/notification/isread").query);
        assertEquals("notificationId=501", fleet.request("/api/notification/getnotificationbyid").query);
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog picture = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText notes = picture.findViewById(R.id.et_notes);
        // The note field is filled in from the event's stored note.
        assertEquals("Person at the gate", notes.getText().toString());
        notes.setText("Guard sent");
        // Done posts the edited note as JSON with the event's logId 9001.
        picture.findViewById(R.id.bt_done).performClick();
        assertEquals("{\"logId\":9001,\"notes\":\"Guard sent\"}", fleet.request("/api/camera/AddNotes").body);

        // The second row is alert 502; acknowledging it must take the count from 2 to 1.
        list.getChildAt(1).findViewById(R.id.delete_icon).performClick();
        assertEquals("notificationId=502", fleet.request("/api/notification/acknowledgenotification").query);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void liveAlertsOfThisRobotOnlyAreAdded() {
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        RecyclerView list = open(host);
        // The first broadcast is for robot 102 and must be ignored; the second is for robot 101
        // and must be added, so the count goes from 2 to 3, not 4.
        host.sendBroadcast(new Intent("app.invision.rad.alert").setPackage(host.getPackageName())
                .putExtra("data", "{\"id\":510,\"robotId\":102,\"robotName\":\"SCOT-102\",\"type\":\"x\",\"createdOn\":\"2026-12-01T10:00:00\"}"));
        host.sendBroadcast(new Intent("app.invision.rad.alert").setPackage(host.getPackageName())
                .putExtra("data", "{\"id\":511,\"robotId\":101,\"robotName\":\"SCOT-101\",\"type\":\"vehicle_detection\",\"createdOn\":\"2026-12-01T10:00:00\"}"));
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void anEventThatFailsToLoadOpensNoDialog() {
        // With the event lookup failing, the test waits for that request and lets it settle, then
        // no dialog may exist.
        fleet.server.respond("GET", "/api/notification/getnotificationbyid", 500, "{\"Message\":\"Gone\"}");
        RecyclerView list = open(Robolectric.buildActivity(CallsHostActivity.class).setup().get());
        list.getChildAt(0).performClick();
        fleet.request("/api/notification/getnotificationbyid");
        fleet.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecreatedListKeepsItsRobot() {
        ActivityController<CallsHostActivity> controller = Robolectric.buildActivity(CallsHostActivity.class).setup();
        open(controller.get());
        // Recreation rebuilds the fragment from saved state; every getall request, before and
        // after, must still end with robotId=101, so the robot id has to survive it.
        controller.recreate();
        RecyclerView list = controller.get().findViewById(R.id.alerts);
        await(() -> list.getChildCount() == 2);
        assertTrue(fleet.server.requests().stream().filter(r -> r.path.equals("/api/notification/getall"))
                .allMatch(r -> r.query.endsWith("&robotId=101")));
    }

    @Test
    public void aListPausedAndResumedAddsALiveAlertOnce() {
        ActivityController<CallsHostActivity> controller = Robolectric.buildActivity(CallsHostActivity.class).setup();
        RecyclerView list = open(controller.get());
        // Pausing and resuming must not leave a second listener for alerts. The await accepts 3 or
        // more so a duplicate cannot hang the test, and settle lets any second delivery land
        // before the exact count of 3 is checked.
        controller.pause().resume();
        controller.get().sendBroadcast(new Intent("app.invision.rad.alert").setPackage(controller.get().getPackageName())
                .putExtra("data", "{\"id\":511,\"robotId\":101,\"robotName\":\"SCOT-101\",\"type\":\"x\",\"createdOn\":\"2026-12-01T10:00:00\"}"));
        await(() -> list.getAdapter().getItemCount() >= 3);
        fleet.settle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

