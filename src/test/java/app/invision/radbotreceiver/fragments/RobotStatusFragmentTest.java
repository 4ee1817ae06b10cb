/*
 * Checks the tower status page against a stub fleet server: the battery, temperature and door
 * values it shows, the door update a tap sends, and how its polling behaves once the screen is
 * left or recreated. setUp opens the home screen and the details at position 0, 0, then takes page
 * 2 of them. It waits until the server's data has filled that page, so every test starts from a
 * loaded page.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.clickMenu;
import static app.invision.radbotreceiver.HomeFixture.detailPage;
import static app.invision.radbotreceiver.HomeFixture.openDetails;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RobotStatusFragmentTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();
    private TowerStatusActivity home;
    private TowerDetailsFragment details;
    private View status;

    @Before
    public void setUp() {
        home = openHome();
        details = openDetails(home, 0, 0);
        // Page 2 is the Tower Status tab, in the tab order TowerDetailsFragmentTest checks. Its
        // view is kept so that every test reads the same widgets.
        status = detailPage(details, 2).getView();
        // Battery values and door names arrive from the server asynchronously, so both are waited
        // on. Asserting any earlier would read empty text.
        HomeFixture.await(() -> !text(status, R.id.percentage).isEmpty() && !text(status, R.id.tvDoor2Name).isEmpty());
    }

    @Test
    public void theBatteryTemperaturesAndStateShowAsTheServerSays() {
        assertEquals("82%", text(status, R.id.percentage));
        assertEquals("3", text(status, R.id.hour));
        assertEquals("Hrs", text(status, R.id.unit_estimated));
        assertEquals("31°C", text(status, R.id.compartment_temperature));
        assertEquals("35°C", text(status, R.id.pc_area_temperature));
        assertEquals("24 volts", text(status, R.id.voltage));
        assertEquals(ContextCompat.getColor(status.getContext(), R.color.running_green),
                ((ColorDrawable) status.findViewById(R.id.running).getBackground()).getColor());
        // The battery poll names the robot by its numeric id, 101, while the door update below
        // sends its name, SCOT-101.
        assertEquals("robotId=101", fleet.server.last("/api/robot/batterystatus").query);
    }

    @Test
    public void doorsShowTheirStateAndATapSendsTheOther() {
        assertEquals("Battery door", text(status, R.id.tvDoor1Name));
        assertEquals("Close", text(status, R.id.tvDoor1));
        assertEquals("Open", text(status, R.id.tvDoor2));
        // Door 1 shows Close, so the tap asks for the other state: nodeValue=true. The label then
        // turns to Open.
        status.findViewById(R.id.cvDoor1).performClick();
        // The update request goes out asynchronously, so the test waits for the server to record
        // it before reading its query.
        HomeFixture.await(() -> fleet.server.last("/api/nodesconfig/UpdateDoorValue") != null);
        assertEquals("robotId=SCOT-101&nodeKey=D1&nodeValue=true", fleet.server.last("/api/nodesconfig/UpdateDoorValue").query);
        assertEquals("Open", text(status, R.id.tvDoor1));
    }

    @Test
    public void leavingTheTowerForAnotherScreenStopsItsPolling() {
        ((ViewPager) details.getView().findViewById(R.id.detail_pager)).setCurrentItem(2);
        clickMenu(home, "Alerts");
        // Requests are counted right after leaving. 6000 ms is one full 5 s poll period plus a
        // margin, so a poll still running would add at least one request.
        long polls = fleet.server.requests().stream().filter(r -> r.path.equals("/api/robot/batterystatus")).count();
        long end = System.currentTimeMillis() + 6000;
        // The poll runs every 5 s on a timer of its own; its answers reach the main looper.
        HomeFixture.await(() -> System.currentTimeMillis() > end);
        assertEquals(polls, fleet.server.requests().stream().filter(r -> r.path.equals("/api/robot/batterystatus")).count());
    }

    private long batteryRequests() {
        return fleet.server.requests().stream().filter(r -> r.path.equals("/api/robot/batterystatus")).count();
    }

    @Test
    public void aPollAnsweredAfterTheTowerIsLeftDoesNotCrash() {
        // Each answer is held 1.5 s, so the poll seen below is still unanswered when Back is
        // pressed.
        fleet.server.delay = 1500;
        long polls = batteryRequests();
        Fragment page = detailPage(details, 2);
        ((ViewPager) details.getView().findViewById(R.id.detail_pager)).setCurrentItem(2);
        HomeFixture.await(() -> batteryRequests() > polls);
        // The deadline is 2 s after the poll was seen, past its 1.5 s delay, so the answer lands
        // while the page has no view. The test passes if nothing throws.
        long answered = System.currentTimeMillis() + 2000;
        home.onBackPressed();
        // Waits until the status page's view is destroyed before letting the delayed answer
        // arrive.
        HomeFixture.await(() -> page.getView() == null);
        HomeFixture.await(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void theRecreatedScreenStillAsksForTheSameRobot() {
        long polls = batteryRequests();
        // Recreation rebuilds the activity and its fragments. The new status page must poll again,
        // and with the same robot id 101.
        home.recreate();
        HomeFixture.await(() -> batteryRequests() > polls);
        assertEquals("robotId=101", fleet.server.last("/api/robot/batterystatus").query);
    }
}
