package app.invision.radbotreceiver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.invision.radbotreceiver.api.ProfileHandler;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.services.ObservableObject;
import app.invision.radbotreceiver.stubs.FleetServer;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * The calls area's tests run against the fleet-server stand-in: this rule starts it, points the
 * app at it with a signed-in token, lets the ring sounds play, and waits for the app's replies.
 */
public class CallsFleet extends ExternalResource {
    public FleetServer server;

    @Override
    protected void before() throws Throwable {
        server = HomeFixture.startServer();
        Prefs.putString("token", "test-token");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Override
    protected void after() {
        ObservableObject.getInstance().deleteObservers();
        server.stop();
    }

    /** Runs the main looper until condition holds (replies arrive on other threads), or fails. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Loads the signed-in user from the server into the app, as the home screen does. */
    public void signIn() {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        ProfileHandler.getProfile((user, error) -> app.setUser((User) user));
        waitFor(() -> app.getUser() != null);
    }

    /** Gives requests the app may still send time to arrive, before checking that one did not. */
    public void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the app's request to path and returns it. */
    public FleetServer.Request request(String path) {
        waitFor(() -> server.last(path) != null);
        return server.last(path);
    }
}
