/*
 * Tests of a tower's camera event list for robot 101, hosted in CallsHostActivity. The fragment
 * asks /api/client/CameraDetails for pages of 15 with PageNumber, RowsPerPage and an empty type,
 * shows them in logs_recycler, and asks for the next page when the last row is reached; a pull to
 * refresh starts again from page 1. With no swipe gesture here, the refresh is fired by reading
 * SwipeRefreshLayout's private mListener by reflection and calling onRefresh on it. Other tests
 * check a failed page being asked for again, a return from the back stack restarting at page 1,
 * and recreation keeping the tower.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.CallsHostActivity;
import app.invision.radbotreceiver.R;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** C7: a tower's camera events, with a note added to one, and pulled to refresh. */
@RunWith(RobolectricTestRunner.class)
public class CameraNotificationFragmentTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    @Test
    public void eventsListedNotedAndRefreshed() throws Exception {
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        host.show(CameraNotificationFragment.instantiateFragment(101, "SCOT-101"));
        RecyclerView list = host.findViewById(R.id.logs_recycler);
        // The default answer is expected to hold one event.
        await(() -> list.getChildCount() == 1);
        assertEquals("robotId=101&PageNumber=1&RowsPerPage=15&type=", fleet.server.last("/api/client/CameraDetails").query);
        assertEquals("front", ((TextView) list.getChildAt(0).findViewById(R.id.camera_position)).getText().toString());
        // The note marker must show for the default event.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.note).getVisibility());

        // Unlike the alert list, the picture dialog is read straight after the click, with no wait
        // for a request.
        list.getChildAt(0).performClick();
        AlertDialog picture = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) picture.findViewById(R.id.et_notes)).setText("Checked");
        picture.findViewById(R.id.bt_done).performClick();
        assertEquals("{\"logId\":9001,\"notes\":\"Checked\"}", fleet.request("/api/camera/AddNotes").body);

        // Counting requests first lets the await spot a new refresh request instead of matching
        // the earlier page 1 request.
        int before = fleet.server.requests().size();
        SwipeRefreshLayout swipe = host.findViewById(R.id.swipeToRefresh);
        // Gets the listener the fragment registered, so calling it runs the same code a real pull
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> fleet.server.requests().size() > before);
        assertEquals("robotId=101&PageNumber=1&RowsPerPage=15&type=", fleet.server.last("/api/client/CameraDetails").query);
    }

    @Test
    public void aRefreshAfterTheLastPageLetsTheNextPagesLoadAgain() throws Exception {
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        host.show(CameraNotificationFragment.instantiateFragment(101, "SCOT-101"));
        RecyclerView list = host.findViewById(R.id.logs_recycler);
        // The first page holds one event, which reaches the end of the list before the refresh.
        await(() -> list.getChildCount() == 1);
        StringBuilder events = new StringBuilder();
        for (int id = 1; id <= 15; id++) {
            events.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"cameraPosition\":\"front\"}");
        }
        // Fifteen of a count of 20 means more rows remain, so after the refresh, reaching row 14
        // must ask for page 2; the test fails if the earlier end of the list were still in force.
        fleet.server.respond("GET", "/api/client/CameraDetails", 200, "{\"data\":[" + events + "],\"count\":20}");
        SwipeRefreshLayout swipe = host.findViewById(R.id.swipeToRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        await(() -> fleet.server.last("/api/client/CameraDetails").query.contains("PageNumber=2"));
    }

    /**
     * A full page of 15 with a total count of 40, so after one or two pages there is still more to
     * load.
     */
    private static String fifteenEvents() {
        StringBuilder events = new StringBuilder();
        for (int id = 1; id <= 15; id++) {
            events.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"cameraPosition\":\"front\"}");
        }
        return "{\"data\":[" + events + "],\"count\":40}";
    }

    /**
     * Counts only CameraDetails requests, so image or other calls do not change the numbers the
     * tests compare.
     */
    private long pagesAsked() {
        return fleet.server.requests().stream().filter(r -> r.path.equals("/api/client/CameraDetails")).count();
    }

    @Test
    public void backFromTheBackStackTheListStartsAgainFromPageOne() {
        fleet.server.respond("GET", "/api/client/CameraDetails", 200, fifteenEvents());
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        host.show(CameraNotificationFragment.instantiateFragment(101, "SCOT-101"));
        RecyclerView list = host.findViewById(R.id.logs_recycler);
        await(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        // Two pages are in (15 plus 15), so the next page asked for would be page 3 if paging
        // state were kept.
        await(() -> list.getAdapter().getItemCount() == 30);
        fleet.settle();
        long asked = pagesAsked();
        // Replacing the list with an empty fragment on the back stack removes its view; popping
        // brings it back, and its first new request must be page 1 again.
        host.getSupportFragmentManager().beginTransaction().replace(CallsHostActivity.CONTAINER, new Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        await(() -> pagesAsked() > asked);
        assertEquals("robotId=101&PageNumber=1&RowsPerPage=15&type=", fleet.server.last("/api/client/CameraDetails").query);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        fleet.server.respond("GET", "/api/client/CameraDetails", 200, fifteenEvents());
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        host.show(CameraNotificationFragment.instantiateFragment(101, "SCOT-101"));
        RecyclerView list = host.findViewById(R.id.logs_recycler);
        await(() -> list.getAdapter().getItemCount() == 15);
        fleet.server.respond("GET", "/api/client/CameraDetails", 500, "{\"Message\":\"Down\"}");
        list.scrollToPosition(14);
        // Page 1 was the first CameraDetails request, so the second one is the failing page 2.
        await(() -> pagesAsked() == 2);
        fleet.settle();
        fleet.server.respond("GET", "/api/client/CameraDetails", 200, fifteenEvents());
        // Scrolling to the top and idling the main looper makes the next scroll to row 14 a fresh
        // reach of the end; the last request must be page 2 again, not page 3.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(14);
        await(() -> list.getAdapter().getItemCount() == 30);
        assertEquals("robotId=101&PageNumber=2&RowsPerPage=15&type=", fleet.server.last("/api/client/CameraDetails").query);
    }

    @Test
    public void aRecreatedListKeepsItsTower() {
        ActivityController<CallsHostActivity> controller = Robolectric.buildActivity(CallsHostActivity.class).setup();
        controller.get().show(CameraNotificationFragment.instantiateFragment(101, "SCOT-101"));
        // Waits for the first request before recreating, so the rebuilt fragment's request is the
        // second, and it must still be for robot 101 at page 1.
        fleet.request("/api/client/CameraDetails");
        controller.recreate();
        await(() -> pagesAsked() == 2);
        assertEquals("robotId=101&PageNumber=1&RowsPerPage=15&type=", fleet.server.last("/api/client/CameraDetails").query);
    }
}
