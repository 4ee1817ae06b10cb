/*
 * Checks which pages a tower's details offer and in what order. The order depends on the tower's
 * type and on the user's tower access. The details are also checked to keep their tower after the
 * home screen is recreated. tabs() reads the custom tab titles so they can be compared as plain
 * lists.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.detailPage;
import static app.invision.radbotreceiver.HomeFixture.openDetails;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.shown;
import static app.invision.radbotreceiver.HomeFixture.spotCount;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TowerDetailsFragmentTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();

    /**
     * Reads the custom title of each tab except the last, since the loop stops at getTabCount() -
     * 1. A list of five titles therefore comes from six tabs.
     */
    private static List<String> tabs(TowerDetailsFragment details) {
        TabLayout tabs = details.getView().findViewById(R.id.detail_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount() - 1; i++) {
            titles.add(text(tabs.getTabAt(i).getCustomView(), R.id.tab_title));
        }
        return titles;
    }

    @Test
    public void aWallyTowersPagesAreCameraPreviewStatusControlsAndNotifications() {
        TowerStatusActivity home = openHome();
        TowerDetailsFragment details = openDetails(home, 0, 0);
        // The first title is the tower's nickname. The preview tab, and the fragment behind it,
        // follow the tower's type, here Wally.
        assertEquals(Arrays.asList("Gate Tower", "Wally Preview", "Tower Status", "Tower Controls", "Camera Notifications"), tabs(details));
        assertTrue(detailPage(details, 0) instanceof CameraViewFragment);
        assertTrue(detailPage(details, 1) instanceof WallyPreviewFragment);
        assertTrue(detailPage(details, 3) instanceof TowerControlsFragment);
        // The home screen's map toggle is hidden while the details are shown.
        assertEquals(View.GONE, home.findViewById(R.id.map_toggle).getVisibility());
    }

    @Test
    public void withoutTowerAccessTheControlsGiveWayToTheNotifications() {
        // With towerAccess set to none, the controls page is dropped, so Camera Notifications
        // moves up to index 3.
        fleet.server.respond("GET", "/api/raduser/user", 200, "{\"id\":21,\"username\":\"guard\",\"clientId\":7,\"towerAccess\":\"none\",\"accessRoles\":[]}");
        // Position 1, 0 gives the Dock Tower, whose preview is the LED one.
        TowerDetailsFragment details = openDetails(openHome(), 1, 0);
        assertEquals(Arrays.asList("Dock Tower", "LED Preview", "Tower Status", "Camera Notifications"), tabs(details));
        assertTrue(detailPage(details, 1) instanceof LEDPreviewFragment);
        assertTrue(detailPage(details, 3) instanceof CameraNotificationFragment);
    }

    @Test
    public void theDetailsKeepTheirTowerWhenTheScreenIsRecreated() {
        // The activity is built here through an ActivityController rather than openHome, so that
        // the test can recreate it. The user is signed in first.
        HomeFixture.signedIn();
        ActivityController<TowerStatusActivity> screen = Robolectric.buildActivity(TowerStatusActivity.class).setup();
        // The details are opened only after the spots have loaded, since they are picked from that
        // list.
        HomeFixture.await(() -> spotCount(screen.get()) > 0);
        openDetails(screen.get(), 0, 0);
        screen.recreate();
        // The recreated home screen shows the towers again, over the details. Back is pressed
        // once they have loaded, as the loading dialog, which cannot be cancelled, holds it until then.
        HomeFixture.await(() -> shown(screen.get()) instanceof TowerStatusFragment && spotCount(screen.get()) > 0);
        screen.get().onBackPressed();
        // Waits for the details to be shown and their view to exist before their tabs are read.
        HomeFixture.await(() -> shown(screen.get()) instanceof TowerDetailsFragment && shown(screen.get()).getView() != null);
        assertEquals(Arrays.asList("Gate Tower", "Wally Preview", "Tower Status", "Tower Controls", "Camera Notifications"),
                tabs((TowerDetailsFragment) shown(screen.get())));
    }
}
