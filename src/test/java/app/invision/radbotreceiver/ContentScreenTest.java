package app.invision.radbotreceiver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.stubs.FleetServer;

/**
 * Base of the robot display content tests: the fleet server stand-in on ApiConstants.BASE_URL and
 * the signed-in guard of client 7, as after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ContentScreenTest {
    protected FleetServer server;

    @Before
    public void startFleetServer() throws Exception {
        server = FleetServer.start();
        ApiConstants.BASE_URL = server.baseUrl();
        Prefs.putString("token", "stand-in-token-guard");
        ((AppClass) RuntimeEnvironment.getApplication()).setUser(new Gson().fromJson("{\"id\":21,\"clientId\":7}", User.class));
    }

    @After
    public void stopFleetServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the server has received a request to the path and the app has had its answer. */
    protected FleetServer.Request awaitRequest(String path) {
        await(() -> server.last(path) != null);
        idleFor(200);
        return server.last(path);
    }

    /** Lets the app handle answers already on their way. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
