/*
 * Robolectric tests of the alerts screen reached from the home drawer, which lists alerts grouped
 * by robot. Each test opens the home activity, taps "Alerts" and reads the RecyclerView of the
 * fragment then shown, while the CallsFleet rule answers every HTTP call, keeps the requests and
 * can be given canned answers. Live alerts arrive as package-scoped broadcasts with a JSON body.
 * Paging is driven by scrolling to the fifteenth row, which must ask for pageNumber=2 and append
 * its rows, and a failed page must be asked for again rather than skipped.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.clickMenu;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: alerts by robot from the drawer, later pages appended, live alerts moving or adding robots. */
@RunWith(RobolectricTestRunner.class)
public class AlertsFragmentTest {
    /**
     * Answers and records each request the screen makes, so tests can check paths, queries and
     * bodies and swap in answers with respond.
     */
    @Rule public CallsFleet fleet = new CallsFleet();

    /**
     * Reads the i-th attached child view, which is the i-th row on screen rather than an adapter
     * position; the tests only read rows near the top, which stay on screen.
     */
    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tower_name)).getText().toString();
    }

    private static RecyclerView openAlerts(TowerStatusActivity home) {
        clickMenu(home, "Alerts");
        return shown(home).getView().findViewById(R.id.alerts);
    }

    /**
     * Sends a live alert the way the app receives one: action app.invision.rad.alert, limited to
     * the app's own package, with JSON in the "data" extra. The alert id is 600 plus the robot id,
     * so robot 102 gives id 702 and the name SCOT-102.
     */
    private static void alert(TowerStatusActivity home, int robotId) {
        home.sendBroadcast(new Intent("app.invision.rad.alert").setPackage(home.getPackageName()).putExtra("data",
                "{\"id\":" + (600 + robotId) + ",\"robotId\":" + robotId + ",\"robotName\":\"SCOT-" + robotId
                        + "\",\"type\":\"human_detection\",\"createdOn\":\"2026-12-01T10:00:00\"}"));
    }

    @Test
    public void liveAlertsMoveOrAddTheirRobot() {
        TowerStatusActivity home = openHome();
        RecyclerView list = openAlerts(home);
        // The default answer is expected to list two robots with SCOT-101 on top.
        await(() -> list.getChildCount() == 2);
        assertEquals("SCOT-101", row(list, 0));
        // Robot 102 is already listed, so its row must move to the top while the count stays at 2.
        alert(home, 102);
        await(() -> row(list, 0).equals("SCOT-102"));
        // Robot 103 is new, so the count grows to 3 and its row goes on top.
        alert(home, 103);
        await(() -> list.getChildCount() == 3 && row(list, 0).equals("SCOT-103"));
        // Tapping a robot's name opens that robot's alert list, whose first request is page 1 of
        // 15 filtered to robot 103.
        list.getChildAt(0).findViewById(R.id.tower_name).performClick();
        await(() -> shown(home) instanceof AlertsListFragment);
        assertEquals("pageNumber=1&itemPerPage=15&robotId=103", fleet.request("/api/notification/getall").query);
    }

    @Test
    public void theNextPageIsAppended() {
        // Fifteen robots (ids 201 to 215) fill a page at itemPerPage=15, which is what lets the
        // screen expect a further page.
        StringBuilder robots = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            robots.append(i > 1 ? "," : "").append("{\"robotId\":").append(200 + i).append(",\"robotName\":\"R").append(i)
                    .append("\",\"isVisited\":true,\"data\":[]}");
        }
        fleet.server.respond("GET", "/api/notification/getall", 200, "[" + robots + "]");
        RecyclerView list = openAlerts(openHome());
        await(() -> list.getAdapter().getItemCount() == 15);
        // Reaching the last row asks for page 2; the same canned answer comes back, so the count
        // doubles from 15 to 30.
        list.scrollToPosition(14);
        await(() -> fleet.server.last("/api/notification/getall").query.startsWith("pageNumber=2"));
        await(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        StringBuilder robots = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            robots.append(i > 1 ? "," : "").append("{\"robotId\":").append(200 + i).append(",\"robotName\":\"R\",\"data\":[]}");
        }
        fleet.server.respond("GET", "/api/notification/getall", 200, "[" + robots + "]");
        RecyclerView list = openAlerts(openHome());
        await(() -> list.getAdapter().getItemCount() == 15);
        // Page 1 is already in, so only the page 2 request meets the 500 answer.
        fleet.server.respond("GET", "/api/notification/getall", 500, "{\"Message\":\"Down\"}");
        list.scrollToPosition(14);
        await(() -> fleet.server.last("/api/notification/getall").query.startsWith("pageNumber=2"));
        // Lets the failed call finish and be handled before the good answer is restored.
        fleet.settle();
        fleet.server.respond("GET", "/api/notification/getall", 200, "[" + robots + "]");
        // Scrolling to the top and idling the main looper makes the next scroll to row 14 a fresh
        // reach of the end, which must ask for page 2 again; the final check shows the page number
        // did not move past the failed page.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(14);
        await(() -> list.getAdapter().getItemCount() == 30);
        assertTrue(fleet.server.last("/api/notification/getall").query.startsWith("pageNumber=2"));
    }
}

