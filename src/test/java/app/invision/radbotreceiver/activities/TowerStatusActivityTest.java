/*
 * Robolectric tests of the home screen, TowerStatusActivity. The HomeFixture rule gives each test
 * a fleet server with default answers and a record of requests. A test can change an answer with
 * respond, and must do so before openHome, because the screen asks for the profile, robots and
 * unread count while it starts. Assertions read the views and, through last, the latest request to
 * a path. The tests cover the drawer, the unread badge, the tower spots, navigation, sign-out and
 * failed loads.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.clickMenu;
import static app.invision.radbotreceiver.HomeFixture.menuItems;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.shown;
import static app.invision.radbotreceiver.HomeFixture.spotCount;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.fragments.AlertsFragment;
import app.invision.radbotreceiver.fragments.ProfileFragment;
import app.invision.radbotreceiver.fragments.TowerStatusFragment;
import app.invision.radbotreceiver.services.SocketManager;
import app.invision.radbotreceiver.utils.LocaleHelper;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Runs under Robolectric, so activities, fragments, toasts, services and broadcasts work on the
 * JVM with no device.
 */
@RunWith(RobolectricTestRunner.class)
public class TowerStatusActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh rule and server,
     * with answers and recorded requests from no other test.
     */
    @Rule
    public final HomeFixture fleet = new HomeFixture();

    @Test
    public void homeShowsTheProfileTheFullDrawerTheBadgeAndTheSpots() {
        TowerStatusActivity home = openHome();
        View root = home.getWindow().getDecorView();
        assertEquals("guard", text(root, R.id.username));
        assertEquals("guard@harbor.example", text(root, R.id.email));
        assertEquals("Harbor Logistics", text(root, R.id.client_name));
        assertEquals("Version: 1.0", text(root, R.id.version));
        // With the default profile every entry of the menu_items array is shown, in the array's
        // order.
        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.menu_items)), menuItems(home));
        // R.id.textView is the unread-alert badge, and it shows 1 under the default count answer.
        assertEquals("1", text(root, R.id.textView));
        assertEquals(2, spotCount(home));
        // The profile request carries the signed-in token as a lowercase bearer header. The robots
        // request then uses clientId 7 from that profile.
        assertEquals("bearer stand-in-token-guard", fleet.server.last("/api/raduser/user").headers.get("authorization"));
        assertEquals("clientId=7", fleet.server.last("/api/client/GetClientRobots").query);
    }

    @Test
    public void accessRolesWithoutWriteHideTheirItemsAndCallLogsGoesOnlyWithNone() {
        // One role each of read, none, read and a capitalised Write. The assertions fix which
        // entries this mix removes: LED Settings and Client go, Call logs and Wally Settings stay,
        // and 14 remain.
        fleet.server.respond("GET", "/api/raduser/user", 200, "{\"id\":21,\"username\":\"guard\",\"clientId\":7,\"towerAccess\":\"read\","
                + "\"accessRoles\":[{\"modulesId\":1,\"access\":\"read\"},{\"modulesId\":9,\"access\":\"none\"},"
                + "{\"modulesId\":2,\"access\":\"read\"},{\"modulesId\":18,\"access\":\"Write\"}]}");
        TowerStatusActivity home = openHome();
        assertFalse(menuItems(home).contains("LED Settings"));
        assertFalse(menuItems(home).contains("Client"));
        assertTrue(menuItems(home).contains("Call logs"));
        assertTrue(menuItems(home).contains("Wally Settings"));
        assertEquals(14, menuItems(home).size());
    }

    @Test
    public void everyDrawerItemLeadsWhereTheCodeSays() {
        TowerStatusActivity home = openHome();
        // A LinkedHashMap keeps insertion order, so the drawer entries are clicked in a fixed
        // sequence and each click's intent is read right after it.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("Client", "SelectClientActivity");
        screens.put("Call logs", "AllLogsActivity");
        screens.put("LED Settings", "SelectScotActivity callSettings=false");
        screens.put("Wally Settings", "WallySettingsActivity");
        screens.put("Locations", "LocationsActivity");
        screens.put("Tower Management", "TowerManagementActivity");
        screens.put("Call Settings", "SelectScotActivity callSettings=true");
        screens.put("Tower Settings", "SelectScotActivity towerSettings=true");
        screens.put("Settings", "SettingsActivity");
        screens.put("Customer Content", "SelectScotActivity customerContent=true");
        screens.put("Response Panel", "SelectScotActivity responsePanel=true");
        screens.put("Call Analytics", "CallAnalyticsActivity");
        for (Map.Entry<String, String> screen : screens.entrySet()) {
            clickMenu(home, screen.getKey());
            Intent started = shadowOf(home).getNextStartedActivity();
            // Only the first extra key is read, so each expectation names at most one boolean
            // flag, and an intent with no extras gets no suffix.
            String extras = started.getExtras() == null ? "" : started.getExtras().keySet().iterator().next();
            // The short class name is relative to the package, such as
            // ".activities.SelectScotActivity". Stripping the prefix and adding the flag gives
            // "SelectScotActivity callSettings=true".
            String shown = started.getComponent().getShortClassName().replace(".activities.", "")
                    + (extras.isEmpty() ? "" : " " + extras + "=" + started.getBooleanExtra(extras, false));
            // The drawer label is the failure message, so a mismatch names the entry that went
            // wrong.
            assertEquals(screen.getKey(), screen.getValue(), shown);
        }
        // These two entries swap fragments inside the home screen instead of starting activities,
        // so they are checked by what is shown.
        clickMenu(home, "My Profile");
        assertTrue(shown(home) instanceof ProfileFragment);
        clickMenu(home, "Alerts");
        assertTrue(shown(home) instanceof AlertsFragment);
    }

    @Test
    public void homePopsBackToTheTowersWithoutEmptyingTheScreen() {
        TowerStatusActivity home = openHome();
        clickMenu(home, "My Profile");
        clickMenu(home, "Alerts");
        clickMenu(home, "Home");
        assertTrue(shown(home) instanceof TowerStatusFragment);
        // Home goes back to the towers fragment and keeps one back-stack entry, so the container
        // is not left empty.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void signOutStopsTheSocketAndClearsAllButTheSignInAndTheLanguage() {
        TowerStatusActivity home = openHome();
        LocaleHelper.setLocale(home, "fr");
        Prefs.putString("userName", "guard");
        Prefs.putString("password", "secret");
        clickMenu(home, "Sign Out");
        // Sign-out sends its logout request in the background, so the checks below wait until the
        // server has received it.
        HomeFixture.await(() -> fleet.server.last("/api/raduser/logout") != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Stopped services are recorded on the application's shadow, not the activity's.
        assertEquals(SocketManager.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(Prefs.getString("token", null));
        // The user name survives sign-out while the token and password are cleared.
        assertEquals("guard", Prefs.getString("userName", null));
        assertNull(Prefs.getString("password", null));
        // Resetting the JVM default locale shows that the language comes from what LocaleHelper
        // stored, not from the default.
        Locale.setDefault(Locale.US);
        assertEquals("fr", LocaleHelper.getLanguage(home));
    }

    @Test
    public void theBadgeShowsNinePlusAndEachAlertBroadcastRefetchesIt() {
        // A count of 12 is above nine, so the badge shows "9+" instead of the number.
        fleet.server.respond("GET", "/api/notification/getunvisitedcount", 200, "{\"count\":12}");
        TowerStatusActivity home = openHome();
        assertEquals("9+", text(home.getWindow().getDecorView(), R.id.textView));
        fleet.server.respond("GET", "/api/notification/getunvisitedcount", 200, "{\"count\":0}");
        // setPackage makes the broadcast explicit to this app. The new answer of 0 must be fetched
        // again and hide the badge as INVISIBLE.
        home.sendBroadcast(new Intent("app.invision.rad.alert").setPackage(home.getPackageName()));
        HomeFixture.await(() -> home.findViewById(R.id.textView).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aTowerListThatFailsToLoadSaysSoAndShowsNoSpots() {
        fleet.server.respond("GET", "/api/client/GetClientRobots", 500, "{\"Message\":\"An error has occurred.\"}");
        HomeFixture.signedIn();
        // The activity is built directly after signedIn, and the toast is awaited here, since the
        // failed robots answer arrives later.
        TowerStatusActivity home = org.robolectric.Robolectric.setupActivity(TowerStatusActivity.class);
        // The toast repeats the Message field of the 500 answer.
        HomeFixture.await(() -> "An error has occurred.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, spotCount(home));
    }

    @Test
    public void aProfileThatFailsToLoadClosesTheScreen() {
        // A 401 on the profile finishes the home screen and shows the server's Message as a toast.
        fleet.server.respond("GET", "/api/raduser/user", 401, "{\"Message\":\"Authorization has been denied for this request.\"}");
        Activity home = openHome();
        assertTrue(home.isFinishing());
        assertEquals("Authorization has been denied for this request.", ShadowToast.getTextOfLatestToast());
    }
}
