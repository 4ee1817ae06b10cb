/*
 * Checks the call log screen of a signed-in client against CallsFleet's server. It covers the
 * first page request, how rows render, playing a recording from its row, and loading the next page
 * when the list is scrolled to its end. A row without a recording starts nothing. A row with one
 * starts VideoViewActivity with the link as its url extra.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D8: the client's call logs, page by page, and a recording played from its row. */
@RunWith(RobolectricTestRunner.class)
public class AllLogsActivityTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    /**
     * Signs in before the screen is built; after that the first page query carries clientId=7.
     * Returns the recycler so tests can wait on its children.
     */
    private RecyclerView open() {
        fleet.signIn();
        AllLogsActivity logs = Robolectric.buildActivity(AllLogsActivity.class).setup().get();
        return logs.findViewById(R.id.logs_recycler);
    }

    @Test
    public void aRecordedCallPlaysFromItsRow() {
        RecyclerView list = open();
        assertEquals("clientId=7&pageNumber=1&itemPerPage=15", fleet.request("/api/call/Logs").query);
        await(() -> list.getChildCount() == 2);
        assertEquals("Outgoing", ((TextView) list.getChildAt(1).findViewById(R.id.call_status)).getText().toString());
        // The row at position 1 is an outgoing call without a recording, so clicking it starts no
        // activity.
        list.getChildAt(1).performClick();
        assertNull(shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity());

        list.getChildAt(0).performClick();
        Intent play = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        // The recording link resolves against the test server's base url; the player intent and
        // the VideoView both hold this full link.
        String link = fleet.server.baseUrl() + "/videos/call-701.mp4";
        assertEquals(link, play.getStringExtra("url"));
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        assertEquals(link, shadowOf((VideoView) player.findViewById(R.id.call_View)).getVideoURIString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        StringBuilder rows = new StringBuilder();
        // Builds 15 rows with null links, a full page at itemPerPage=15. A count of 16 in the
        // reply tells the screen that more rows exist, so reaching the end must ask for page 2.
        for (int i = 1; i <= 15; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(800 + i)
                    .append(",\"link\":null,\"caller\":\"SCOT-101\",\"status\":\"BUSY\",\"type\":\"call\",\"createdOn\":\"2026-11-30T10:00:00\"}");
        }
        fleet.server.respond("GET", "/api/call/Logs", 200, "{\"data\":[" + rows + "],\"count\":16}");
        RecyclerView list = open();
        await(() -> list.getAdapter().getItemCount() == 15);
        // Scrolling to position 14, the last row of page one, triggers the page 2 request. The
        // same reply serves that request, so the adapter grows from 15 to 30.
        list.scrollToPosition(14);
        await(() -> fleet.server.last("/api/call/Logs").query.contains("pageNumber=2"));
        await(() -> list.getAdapter().getItemCount() == 30);
    }
}
