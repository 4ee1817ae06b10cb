package app.invision.radbotreceiver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.fragments.TowerDetailsFragment;

import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.stubs.FleetServer;

import butterknife.internal.DebouncingOnClickListener;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Support of the home area's tests (as a rule) and start command: the fleet-server stand-in on this machine,
 * a signed-in token, and waiting on the main looper for answers that arrive from other threads.
 */
public final class HomeFixture extends ExternalResource {
    /** The stand-in, from before each test to after it. */
    public FleetServer server;

    @Override
    protected void before() throws Exception {
        server = startServer();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Starts the fleet-server stand-in and points the app at it. */
    public static FleetServer startServer() throws Exception {
        // ButterKnife ignores clicks until a runnable it posts to the main looper has run: a test
        // that ended before it ran would leave every later click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        FleetServer server = FleetServer.start();
        ApiConstants.BASE_URL = server.baseUrl();
        // The tower details' camera tab: stills and video from this machine too.
        ApiConstants.CAMERA_IMAGES_URL = server.baseUrl() + "/images/";
        ApiConstants.VIDEO_BASE_URL = server.baseUrl() + "/media_api/video_content?";
        return server;
    }

    /** The token a sign-in stores, for screens reached after it. */
    public static void signedIn() {
        Prefs.putString("token", "stand-in-token-guard");
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void await(BooleanSupplier done) {
        // The main looper's clock moves on as the real one does.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks the view, then lets the main loop turn, as between two taps. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen as sign-in opens it, once its towers have come (or it has closed). */
    public static TowerStatusActivity openHome() {
        signedIn();
        TowerStatusActivity home = Robolectric.buildActivity(TowerStatusActivity.class).setup().get();
        await(() -> home.isFinishing() || spotCount(home) > 0);
        return home;
    }

    /** The fragment in the home screen's container. */
    public static Fragment shown(TowerStatusActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The number of spot pages the home fragment shows; 0 until they come. */
    public static int spotCount(TowerStatusActivity home) {
        Fragment fragment = shown(home);
        View view = fragment == null ? null : fragment.getView();
        ViewPager pager = view == null ? null : view.findViewById(R.id.status_pager);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The cards of spot page number page. */
    public static RecyclerView cards(TowerStatusActivity home, int page) {
        Fragment fragment = shown(home);
        ViewPager pager = fragment.getView().findViewById(R.id.status_pager);
        Fragment spot = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return spot.getView().findViewById(R.id.status_recycler);
    }

    /** Taps the card at position of spot page number page: its tower's details open. */
    public static TowerDetailsFragment openDetails(TowerStatusActivity home, int page, int position) {
        RecyclerView cards = cards(home, page);
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 2000);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TowerDetailsFragment) shown(home);
    }

    /** Page number page of a tower's details (FragmentPagerAdapter tags each page). */
    public static Fragment detailPage(TowerDetailsFragment details, int page) {
        ViewPager pager = details.getView().findViewById(R.id.detail_pager);
        return details.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
    }

    /** The drawer's items as shown. */
    public static List<String> menuItems(TowerStatusActivity home) {
        ListView menu = home.findViewById(R.id.menu_list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            items.add(text(menu.getAdapter().getView(i, null, menu), R.id.menu_name));
        }
        return items;
    }

    /** Taps the drawer item shown as label. */
    public static void clickMenu(TowerStatusActivity home, String label) {
        ListView menu = home.findViewById(R.id.menu_list);
        int position = menuItems(home).indexOf(label);
        if (position < 0) {
            fail("no drawer item " + label);
        }
        menu.getAdapter().getView(position, null, menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
