package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.api.RetrofitClient;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.stubs.FleetServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tower screens' tests: the fleet-server stand-in, a signed-in user of client 7, and waits
 * for the server's answers to reach the main thread.
 */
public abstract class TowersFleet {
    protected FleetServer server;

    @Before
    public void startFleet() throws Exception {
        server = HomeFixture.startServer();
        Prefs.putString("token", "t0");
        User user = new User();
        user.setClientid(7);
        ((AppClass) RuntimeEnvironment.getApplication()).setUser(user);
    }

    @After
    public void stopFleet() {
        server.stop();
    }

    /** Waits until no request is in flight and the answers have reached their callbacks. */
    protected static void settle() {
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a request to path and returns its JSON body. */
    protected JsonObject bodyOf(String path) {
        await(() -> server.last(path) != null);
        return JsonParser.parseString(server.last(path).body).getAsJsonObject();
    }

    /** Lays the list out and returns its row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
