/*
 * Tests of the LED preview for robot SCOT-101, built on ContentScreenTest, which hosts the
 * fragment and supplies server, idleFor, layout and awaitRequest. The fragment fetches
 * /api/led/GetUpdatedLedValues, shows four sides in LEDPreviewRecycler, and polls again while
 * visible; polling must stop once the fragment is removed, even after being shown twice, and a
 * recreated preview must still ask for the same robot.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;

public class LEDPreviewFragmentTest extends ContentScreenTest {

    @Test
    public void showsEachSideAsTheRobotDisplaysItAndRefreshesWhileVisible() {
        LEDPreviewFragment fragment = host((LEDPreviewFragment) LEDPreviewFragment.instanttiateFragment("SCOT-101"));
        // Waits for four sides and the first request, idles briefly, then forces a layout so the
        // child views exist.
        await(() -> fragment.adapter.getItemCount() == 4 && server.last("/api/led/GetUpdatedLedValues") != null);
        idleFor(100);
        layout(fragment.LEDPreviewRecycler);

        View front = fragment.LEDPreviewRecycler.getChildAt(0);
        assertEquals("Front", ((TextView) front.findViewById(R.id.direction)).getText().toString());
        assertEquals("Area under video surveillance", ((TextView) front.findViewById(R.id.led_text)).getText().toString());
        View back = fragment.LEDPreviewRecycler.getChildAt(1);
        assertEquals("NO PARKING", ((TextView) back.findViewById(R.id.led_text)).getText().toString());
        // The back side's slate is drawn at alpha 0.9, and the third side's text is hidden
        // entirely.
        assertEquals(0.9f, back.findViewById(R.id.led_slate).getAlpha(), 0.001f);
        assertEquals(View.GONE, fragment.LEDPreviewRecycler.getChildAt(2).findViewById(R.id.led_text).getVisibility());

        // Becoming visible must bring at least a second request; hiding again ends the polling.
        fragment.setUserVisibleHint(true);
        await(() -> server.requests().size() >= 2);
        fragment.setUserVisibleHint(false);
    }

    private static final String LED = "/api/led/GetUpdatedLedValues";

    private long ledRequests() {
        return server.requests().stream().filter(r -> r.path.equals(LED)).count();
    }

    @Test
    public void pollingStopsWhenThePageGoesEvenIfShownTwice() {
        LEDPreviewFragment fragment = host((LEDPreviewFragment) LEDPreviewFragment.instanttiateFragment("SCOT-101"));
        // Showing twice must not start two timers that outlive the fragment.
        fragment.setUserVisibleHint(true);
        fragment.setUserVisibleHint(true);
        idleFor(500);
        long polls = ledRequests();
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The timers poll every 5 s.
        idleFor(5500);
        assertEquals(polls, ledRequests());
    }

    @Test
    public void theRecreatedPreviewStillAsksForItsRobot() {
        LEDPreviewFragment fragment = host((LEDPreviewFragment) LEDPreviewFragment.instanttiateFragment("SCOT-101"));
        awaitRequest(LED);
        fragment.requireActivity().recreate();
        // The second request comes from the recreated fragment and must still name robot SCOT-101.
        await(() -> ledRequests() == 2);
        assertEquals("robotId=SCOT-101", server.last(LED).query);
    }
}
