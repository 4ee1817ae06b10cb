/*
 * Checks the Wally preview page on its own, hosted through ContentScreenTest with a stub server.
 * It covers showing the display mode the server chose and fetching again when made visible. It
 * also checks that polling stops on removal, even after the page was made visible twice. Further
 * tests check the robot is kept across recreation and that an image answer arriving after removal
 * does nothing harmful.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;

import app.invision.radbotreceiver.ContentScreenTest;

public class WallyPreviewFragmentTest extends ContentScreenTest {

    @Test
    public void showsTheChosenDisplayAndFollowsItsChangeWhileVisible() {
        WallyPreviewFragment fragment = host(WallyPreviewFragment.instantiateFragment(101));
        // config is set once the first answer has been parsed, so the asserts below read applied
        // values.
        await(() -> fragment.config != null);
        assertEquals("robotId=101", server.last("/api/robot/getwalleyconfigbyrobotId").query);
        assertEquals(View.VISIBLE, fragment.textDisplay.getVisibility());
        assertEquals("Welcome to Harbor Logistics", fragment.textDisplay.getText().toString());
        assertEquals(Color.WHITE, fragment.textDisplay.getCurrentTextColor());

        server.respond("GET", "/api/robot/getwalleyconfigbyrobotId", 200,
                "{\"isSelected\":\"Image\",\"text\":\"\",\"color\":\"#FFFFFF\",\"image\":\"" + server.baseUrl() + "/images/wally.png\",\"video\":\"\"}");
        // Showing the page again makes it fetch the new Image answer. The image view becoming
        // visible is the sign that it was applied.
        fragment.setUserVisibleHint(true);
        await(() -> fragment.imageDisplay.getVisibility() == View.VISIBLE);
        fragment.setUserVisibleHint(false);
        // The text view remains hidden after the page is hidden, as Image mode left it.
        assertEquals(View.GONE, fragment.textDisplay.getVisibility());
    }

    private static final String CONFIG = "/api/robot/getwalleyconfigbyrobotId";

    private long configRequests() {
        return server.requests().stream().filter(r -> r.path.equals(CONFIG)).count();
    }

    @Test
    public void pollingStopsWhenThePageGoesEvenIfShownTwice() {
        WallyPreviewFragment fragment = host(WallyPreviewFragment.instantiateFragment(101));
        // The page is made visible twice in a row, so the removal below must stop whatever polling
        // both calls started.
        fragment.setUserVisibleHint(true);
        fragment.setUserVisibleHint(true);
        // Half a second lets the first polls go out before requests are counted.
        idleFor(500);
        long polls = configRequests();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The timers poll every 5 s.
        idleFor(5500);
        // An unchanged count after more than one 5 s period shows that no timer outlived the
        // removal.
        assertEquals(polls, configRequests());
    }

    @Test
    public void theRecreatedPreviewStillAsksForItsRobot() {
        WallyPreviewFragment fragment = host(WallyPreviewFragment.instantiateFragment(101));
        awaitRequest(CONFIG);
        // Recreating the host activity rebuilds the fragment from its saved state. The second
        // request must still name robot 101.
        fragment.requireActivity().recreate();
        await(() -> configRequests() == 2);
        assertEquals("robotId=101", server.last(CONFIG).query);
    }

    @Test
    public void aPictureThatComesAfterThePageIsGoneDoesNotCrash() {
        server.respond("GET", CONFIG, 200,
                "{\"isSelected\":\"Image\",\"text\":\"\",\"color\":\"#FFFFFF\",\"image\":\"" + server.baseUrl() + "/images/wally.png\",\"video\":\"\"}");
        // Answers are held 500 ms, so the fragment is removed before its config arrives. Idling
        // 1.5 s lets that answer land afterwards.
        server.delay = 500;
        WallyPreviewFragment fragment = host(WallyPreviewFragment.instantiateFragment(101));
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        idleFor(1500);
        // There is exactly one config request, so the removed page sent none after it. Reaching
        // this line means the late answer did not throw.
        assertEquals(1, configRequests());
    }
}
