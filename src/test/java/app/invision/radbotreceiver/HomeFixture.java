package app.invision.radbotreceiver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.stubs.FleetServer;

import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Support of the home area's tests and start command: the fleet-server stand-in on this machine,
 * a signed-in token, and waiting on the main looper for answers that arrive from other threads.
 */
public final class HomeFixture {
    private HomeFixture() {
    }

    /** Starts the stand-in and points the app at it. */
    public static FleetServer startServer() throws IOException {
        FleetServer server = FleetServer.start();
        ApiConstants.BASE_URL = server.baseUrl();
        return server;
    }

    /** The token a sign-in stores, for screens reached after it. */
    public static void signedIn() {
        Prefs.putString("token", "stand-in-token-guard");
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
