package app.invision.radbotreceiver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.services.SocketManager;
import app.invision.radbotreceiver.stubs.FleetServer;
import app.invision.radbotreceiver.stubs.FleetSocketServer;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * What Start runs: the fleet server's stand-ins (REST and live events) on this machine, the
 * launcher activity named by the manifest, signed in with the start.username and start.password
 * properties, the socket service it starts, then the home screen it opens, printed. Named *Run, not *Test,
 * so that the build's tests leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenRun {

    @Test
    public void signInAndShowHome() throws Exception {
        FleetServer server = HomeFixture.startServer();
        FleetSocketServer events = FleetSocketServer.start();
        ApiConstants.SOCKET_URL = events.url();
        try {
            Activity login = launch();
            ((TextView) login.findViewById(R.id.username)).setText(System.getProperty("start.username"));
            ((TextView) login.findViewById(R.id.password)).setText(System.getProperty("start.password"));
            login.findViewById(R.id.login).performClick();
            // Either a started activity (sign-in went through) or a toast (it was refused) ends
            // the wait; with neither, await fails after ten seconds.
            HomeFixture.await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
            // getNextStartedActivity takes the recorded intent off the queue; null here means only
            // a toast came.
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next == null) {
                fail("Sign-in failed: " + ShadowToast.getTextOfLatestToast());
            }
            // Android runs the service sign-in starts; Robolectric only records it.
            Intent service = shadowOf(login).getNextStartedService();
            // startCommand(0, 1) passes no flags and start id 1, as a first start of the service
            // would.
            Robolectric.buildService(SocketManager.class, service).create().startCommand(0, 1);
            // The service connects on its own threads; the wait ends once the event server counts
            // at least one client.
            HomeFixture.await(() -> events.clients() > 0);
            System.out.println("Live events: " + service.getComponent().getShortClassName() + " connected to " + events.url());
            // The class comes from the intent's component, so whichever screen sign-in named is
            // built with that intent's extras.
            Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // That screen must be a TowerStatusActivity, or the cast throws; it either finishes or
            // shows at least one spot page.
            HomeFixture.await(() -> home.isFinishing() || HomeFixture.spotCount((TowerStatusActivity) home) > 0);
            if (home.isFinishing()) {
                fail("The home screen closed: " + ShadowToast.getTextOfLatestToast());
            }
            print(home);
        } finally {
            events.stop();
            server.stop();
        }
    }

    /** The launcher activity, found as Android finds it: the MAIN/LAUNCHER filter of the manifest. */
    private static Activity launch() throws ClassNotFoundException {
        // setPackage limits resolution to this app's own manifest entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            fail("The manifest names no launcher activity");
        }
        // The resolved name is put back into the intent so that activityClass can load the class
        // by name.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Robolectric.buildActivity(activityClass(main), main).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException when the component names a class that is not
        // on the classpath.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity home) {
        System.out.println("Signed in as " + text(home, R.id.username) + " <" + text(home, R.id.email) + ">, client "
                + text(home, R.id.client_name) + "; " + text(home, R.id.version));
        System.out.println("Drawer: " + String.join(", ", HomeFixture.menuItems((TowerStatusActivity) home)));
        // Only a visible badge has its text printed; a hidden one prints "none" whatever text it
        // holds.
        View badge = home.findViewById(R.id.textView);
        System.out.println("Unread alerts: " + (badge.getVisibility() == View.VISIBLE ? text(home, R.id.textView) : "none"));
        TabLayout tabs = home.findViewById(R.id.status_tab);
        System.out.println("Towers per spot:");
        for (int page = 0; page < HomeFixture.spotCount((TowerStatusActivity) home); page++) {
            // Tab number page carries the spot name in its custom view, in the same order as the
            // pager's pages.
            System.out.println("  " + HomeFixture.text(tabs.getTabAt(page).getCustomView(), R.id.tab_title) + ":");
            RecyclerView cards = HomeFixture.cards((TowerStatusActivity) home, page);
            RecyclerView.Adapter adapter = cards.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Rows are created and bound straight from the adapter, so every card prints, even
                // one that a laid-out list would leave off screen.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View card = holder.itemView;
                System.out.println("    " + HomeFixture.text(card, R.id.title) + ": " + HomeFixture.text(card, R.id.temperature)
                        + ", battery " + HomeFixture.text(card, R.id.batteryPercentage));
            }
        }
    }

    /**
     * Searching from the decor view covers the whole window, not only the content area.
     */
    private static String text(Activity activity, int id) {
        return HomeFixture.text(activity.getWindow().getDecorView(), id);
    }
}
