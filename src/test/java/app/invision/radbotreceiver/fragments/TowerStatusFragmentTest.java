/*
 * Checks the home screen's spot tabs and tower cards, and its refresh button, against the stub
 * server's spot list. It also checks how the map toggle and the full-screen button expand and
 * collapse the map and the list pager. setUp opens the home screen once per test, which already
 * makes the first spot-list request.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.cards;
import static app.invision.radbotreceiver.HomeFixture.click;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.spotCount;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;

import com.github.aakira.expandablelayout.ExpandableWeightLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TowerStatusFragmentTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();
    private TowerStatusActivity home;

    @Before
    public void setUp() {
        home = openHome();
    }

    /**
     * Counts fetches of the spot list. The first comes when the home screen opens, so a refresh
     * makes the count 2.
     */
    private int spotRequests() {
        return (int) fleet.server.requests().stream().filter(r -> r.path.equals("/api/client/GetClientRobots")).count();
    }

    @Test
    public void spotsAreTabsInTheServersOrder() {
        TabLayout tabs = home.findViewById(R.id.status_tab);
        // The tabs follow the order of the spots in the server's array.
        assertEquals("North Gate", text(tabs.getTabAt(0).getCustomView(), R.id.tab_title));
        assertEquals("Loading Dock", text(tabs.getTabAt(1).getCustomView(), R.id.tab_title));
        assertEquals(1, cards(home, 1).getAdapter().getItemCount());
    }

    @Test
    public void refreshFetchesTheSpotsAgainAndShowsWhatCame() {
        // Replaces the spot list with one spot of two towers. openHome has already used the first
        // answer, so only the refresh sees this one.
        fleet.server.respond("GET", "/api/client/GetClientRobots", 200, "[{\"spotName\":\"East Wing\",\"robots\":[{\"id\":104,"
                + "\"name\":\"SCOT-104\",\"robotNick\":\"Wing Tower\",\"robotType\":\"ROSA\",\"status\":\"on\"},{\"id\":105,"
                + "\"name\":\"SCOT-105\",\"robotNick\":\"Hall Tower\",\"robotType\":\"ROSA\",\"status\":\"off\"}]}]");
        home.findViewById(R.id.settings).performClick();
        // Both conditions are needed. The request alone is not enough, because the tabs are
        // rebuilt only after its answer arrives.
        HomeFixture.await(() -> spotRequests() == 2 && spotCount(home) == 1);
        assertEquals(2, cards(home, 0).getAdapter().getItemCount());
    }

    @Test
    public void theMapToggleOpensTheMapAndFullScreenHidesIt() {
        ExpandableWeightLayout map = home.findViewById(R.id.map_layout);
        ExpandableWeightLayout pager = home.findViewById(R.id.pager_container);
        // The map starts collapsed.
        assertFalse(map.isExpanded());
        ImageView toggle = home.findViewById(R.id.map_toggle);
        click(toggle);
        assertTrue(map.isExpanded());
        // The toggle's icon switches to hide_map while the map is open.
        assertEquals(R.drawable.hide_map, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Full screen collapses the list pager.
        click(home.findViewById(R.id.full_screen));
        assertFalse(pager.isExpanded());
        // Closing the map also brings the list back, so the pager is not left collapsed by full
        // screen. The toggle stays visible.
        click(toggle);
        assertFalse(map.isExpanded());
        assertTrue(pager.isExpanded());
        assertEquals(View.VISIBLE, toggle.getVisibility());
    }

    @Test
    public void fullScreenShowsOverTheMapAndBringsTheListBack() {
        ExpandableWeightLayout pager = home.findViewById(R.id.pager_container);
        View fullScreen = home.findViewById(R.id.full_screen);
        // The full-screen button is not shown until the map is open.
        assertFalse(fullScreen.isShown());
        click(home.findViewById(R.id.map_toggle));
        click(fullScreen);
        assertFalse(pager.isExpanded());
        assertTrue(fullScreen.isShown());
        click(fullScreen);
        assertTrue(pager.isExpanded());
    }
}
