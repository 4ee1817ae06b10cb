package app.invision.radbotreceiver;

import static app.invision.radbotreceiver.HomeFixture.await;

import app.invision.radbotreceiver.api.ProfileHandler;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.services.ObservableObject;
import app.invision.radbotreceiver.stubs.FleetServer;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    /** Loads the signed-in user from the server into the app, as the home screen does. */
    public void signIn() {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        ProfileHandler.getProfile((user, error) -> app.setUser((User) user));
        await(() -> app.getUser() != null);
    }

    /** Gives requests the app may still send time to arrive, before checking that one did not. */
    public void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the app's request to path and returns it. */
    public FleetServer.Request request(String path) {
        await(() -> server.last(path) != null);
        return server.last(path);
    }
}
