package app.invision.radbotreceiver;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.cameramodule.TempActivity;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.stubs.FleetServer;
import com.yalantis.ucrop.UCropActivity;

/**
 * Base of the robot display content tests: the fleet server stand-in on ApiConstants.BASE_URL and
 * the signed-in guard of client 7, as after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ContentScreenTest {
    protected FleetServer server;

    @Before
    public void startFleetServer() throws Exception {
        server = HomeFixture.startServer();
        Prefs.putString("token", "stand-in-token-guard");
        ((AppClass) RuntimeEnvironment.getApplication()).setUser(new Gson().fromJson("{\"id\":21,\"clientId\":7}", User.class));
    }

    @After
    public void stopFleetServer() {
        server.stop();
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

    /** The intent the robot picker opens a content screen with, for robot 101. */
    protected static Intent pickedRobot(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("name", "SCOT-101").putExtra("nick", "Gate Tower").putExtra("id", 101);
    }

    /** A plain screen for the fragments that other areas' screens host. */
    public static class Host extends BaseActivity {
        @Override
        public void setupComponents() {
        }

        @Override
        public void setupListeners() {
        }
    }

    protected static <T extends Fragment> T host(T fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the view out at a phone's size, so that lists bind their rows. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** A small picture file, as a gallery or a camera leaves one. */
    protected static File pictureFile() throws IOException {
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return file;
    }

    /**
     * Runs the picker screen that the activity started: the source app (gallery or camera) answers
     * with the picture, then the crop runs. Returns the picker screen.
     */
    protected static TempActivity pickPicture(Activity from, Intent sourceAnswer) {
        TempActivity temp = Robolectric.buildActivity(TempActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult source = shadowOf(temp).getNextStartedActivityForResult();
        shadowOf(temp).receiveResult(source.intent, Activity.RESULT_OK, sourceAnswer);
        ShadowActivity.IntentForResult crop = shadowOf(temp).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(temp).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return temp;
    }

    protected static Intent pictureAnswer(File picture) {
        return new Intent().setData(Uri.fromFile(picture));
    }
}
