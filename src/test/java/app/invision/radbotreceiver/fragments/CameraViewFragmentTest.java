/*
 * Tests of a tower's camera tab. open points the image and video base URLs at the fleet server,
 * shows the fragment for robot SCOT-101, marks it visible and returns its view; the wifi flag
 * chooses between stills fetched from /images/ and live VideoViews. Paging runs through two
 * buttons: BT_page2 starts a session for the front speaker with Initiate, BT_page1 activates or
 * deactivates the left speaker within it, and a second front tap ends the session with Disconnect.
 * Each outcome is published on ObservableObject as a JSON string, with success and direction,
 * which the tests collect.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.CallsHostActivity;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.services.ObservableObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** C4 and C5: a tower's camera tab, stills or live views, and paging through its speakers. */
@RunWith(RobolectricTestRunner.class)
public class CameraViewFragmentTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    private View open(boolean wifi) {
        // The static URLs are set before the fragment is built so its image and video requests
        // reach the fleet server.
        ApiConstants.CAMERA_IMAGES_URL = fleet.server.baseUrl() + "/images/";
        ApiConstants.VIDEO_BASE_URL = fleet.server.baseUrl() + "/media_api/video_content?";
        CallsHostActivity host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        Fragment camera = CameraViewFragment.instantiateFragment("SCOT-101", 101, 1, "Gate Tower", wifi);
        host.show(camera);
        // Marks the tab visible; the stills polling depends on this hint, as the later hidden-tab
        // test shows.
        camera.setUserVisibleHint(true);
        return camera.getView();
    }

    /**
     * Counts front still fetches, whose file name is the robot name followed by front.jpg.
     */
    private long stills() {
        return fleet.server.requests().stream().filter(r -> r.path.equals("/images/SCOT-101front.jpg")).count();
    }

    @Test
    public void stillsAreFetchedAgainEveryFiveSeconds() {
        View tab = open(false);
        // Waits for the first still to be drawn and lets in-flight requests finish, then the next
        // fetch must come more than 2.5 s later, a loose bound for a five-second period; the video
        // views stay hidden without wifi.
        await(() -> ((ImageView) tab.findViewById(R.id.view_front)).getDrawable() != null);
        fleet.settle();
        long start = System.currentTimeMillis();
        long shown = stills();
        await(() -> stills() > shown);
        assertTrue(System.currentTimeMillis() - start > 2500);
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.videoViewFront).getVisibility());
    }

    @Test
    public void wifiTowersShowFourLiveViews() {
        View tab = open(true);
        // The left live view's URL is the video base plus scotName, camName=left, gParam=52,
        // width=320 and liveStream=True, while its still view is hidden.
        assertEquals(fleet.server.baseUrl() + "/media_api/video_content?scotName=SCOT-101&camName=left&gParam=52&width=320&liveStream=True",
                shadowOf((VideoView) tab.findViewById(R.id.videoViewLeft)).getVideoURIString());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.view_left).getVisibility());
    }

    @Test
    public void pagingStartsJoinsSpeakersAndStops() {
        List<Object> signals = new ArrayList<>();
        View tab = open(true);
        // The observer is added after open, so only signals from the taps below are collected.
        ObservableObject.getInstance().addObserver((o, arg) -> signals.add(arg.toString()));
        TextView front = tab.findViewById(R.id.page_prompt2);
        // The front tap starts the session with camera=1; the prompt must turn to "Paging" and the
        // first signal must report success for front.
        tab.findViewById(R.id.BT_page2).performClick();
        assertEquals("robotId=SCOT-101&camera=1", fleet.request("/api/page/Initiate").query);
        await(() -> front.getText().toString().equals("Paging"));
        assertEquals("{\"success\":true,\"direction\":\"front\"}", signals.get(0));

        // Within a session the left tap activates camera=left, and a second tap deactivates it,
        // turning the prompt back to "Page".
        tab.findViewById(R.id.BT_page1).performClick();
        assertEquals("robotId=SCOT-101&camera=left", fleet.request("/api/page/activate").query);
        await(() -> ((TextView) tab.findViewById(R.id.page_prompt1)).getText().toString().equals("Paging"));
        tab.findViewById(R.id.BT_page1).performClick();
        assertEquals("robotId=SCOT-101&camera=left", fleet.request("/api/page/deactivate").query);
        await(() -> ((TextView) tab.findViewById(R.id.page_prompt1)).getText().toString().equals("Page"));

        // A second front tap ends the session with a Disconnect request carrying the session id
        // and resets the front prompt.
        tab.findViewById(R.id.BT_page2).performClick();
        await(() -> fleet.server.requests().toString().contains("GET /api/page/Disconnect?sessionId=stand-in-paging-session"));
        await(() -> front.getText().toString().equals("Page"));
    }

    private static String prompt(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Pages the front speaker, then taps the left one; returns the signals sent from then on. */
    private List<Object> pageFrontThenTapLeft(View tab) {
        tab.findViewById(R.id.BT_page2).performClick();
        await(() -> prompt(tab, R.id.page_prompt2).equals("Paging"));
        List<Object> signals = new ArrayList<>();
        // Registered after the front prompt shows "Paging", so the returned list holds only
        // signals from the left tap on.
        ObservableObject.getInstance().addObserver((o, arg) -> signals.add(arg.toString()));
        tab.findViewById(R.id.BT_page1).performClick();
        return signals;
    }

    @Test
    public void aPageButtonCannotBeTappedAgainUntilItsRequestReturns() {
        View tab = open(true);
        View front = tab.findViewById(R.id.BT_page2);
        // The button is disabled while its request is out and enabled again once the answer turns
        // the prompt to "Paging".
        front.performClick();
        assertFalse(front.isEnabled());
        await(() -> prompt(tab, R.id.page_prompt2).equals("Paging"));
        assertTrue(front.isEnabled());
    }

    @Test
    public void aSpeakerThatFailsToStartStaysIdle() {
        // A failing activate must publish a failure signal for left and leave the left prompt at
        // "Page".
        fleet.server.respond("GET", "/api/page/activate", 500, "{\"Message\":\"Speaker down\"}");
        View tab = open(true);
        List<Object> signals = pageFrontThenTapLeft(tab);
        await(() -> signals.contains("{\"success\":false,\"direction\":\"left\"}"));
        assertEquals("Page", prompt(tab, R.id.page_prompt1));
    }

    @Test
    public void aSpeakerThatFailsToStopStillShowsPaging() {
        // Only deactivate fails, so the left speaker starts; the second tap must publish a failure
        // and leave the prompt at "Paging".
        fleet.server.respond("GET", "/api/page/deactivate", 500, "{\"Message\":\"Speaker down\"}");
        View tab = open(true);
        pageFrontThenTapLeft(tab);
        await(() -> prompt(tab, R.id.page_prompt1).equals("Paging"));
        List<Object> signals = new ArrayList<>();
        ObservableObject.getInstance().addObserver((o, arg) -> signals.add(arg.toString()));
        tab.findViewById(R.id.BT_page1).performClick();
        await(() -> signals.contains("{\"success\":false,\"direction\":\"left\"}"));
        assertEquals("Paging", prompt(tab, R.id.page_prompt1));
    }

    @Test
    public void showingTheTabTwiceLeavesNoTimerPollingOnceHidden() {
        // open has already set the hint, so this shows the tab a second time before hiding it;
        // after 5.5 s, longer than one five-second period, no further still may have been fetched.
        View tab = open(false);
        Fragment camera = FragmentManager.findFragment(tab);
        camera.setUserVisibleHint(true);
        camera.setUserVisibleHint(false);
        fleet.settle();
        long polled = stills();
        long end = System.currentTimeMillis() + 5500;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(polled, stills());
    }

    @Test
    public void aRecreatedCameraTabKeepsItsTower() {
        ActivityController<CallsHostActivity> controller = Robolectric.buildActivity(CallsHostActivity.class).setup();
        controller.get().show(CameraViewFragment.instantiateFragment("SCOT-101", 101, 1, "Gate Tower", true));
        // After recreation the tab must still use the robot name and the wifi flag, shown by the
        // left live view's URL.
        controller.recreate();
        assertEquals(fleet.server.baseUrl() + "/media_api/video_content?scotName=SCOT-101&camName=left&gParam=52&width=320&liveStream=True",
                shadowOf((VideoView) controller.get().findViewById(R.id.videoViewLeft)).getVideoURIString());
    }
}

