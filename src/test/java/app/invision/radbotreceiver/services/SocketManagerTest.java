/*
 * Runs the socket service against a stub socket server and checks how the server's events reach
 * the app. Alerts and human detections arrive as local broadcasts, and a call disconnect arrives
 * as an ObservableObject notice. connect points the app at the stub, registers a receiver for both
 * broadcast actions and waits for the socket to connect. stop undoes all of it. A further test
 * covers the service stopping on sign-out and restarting when its task is removed.
 */
package app.invision.radbotreceiver.services;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.stubs.FleetSocketServer;
import app.invision.radbotreceiver.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** C3: the socket service turns the server's live events into the app's broadcasts and notices. */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    private final AppClass app = (AppClass) RuntimeEnvironment.getApplication();
    private final List<Intent> received = new ArrayList<>();
    private FleetSocketServer server;
    private ServiceController<SocketManager> service;

    @Before
    public void connect() {
        server = FleetSocketServer.start();
        // The socket URL is static and is set before the service is created, so the service's
        // connection goes to this test's stub.
        ApiConstants.SOCKET_URL = server.url();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("app.invision.rad.alert");
        filter.addAction("human_detection");
        // The receiver is registered as not exported, so only broadcasts sent from within the app
        // reach it.
        ContextCompat.registerReceiver(app, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        service = Robolectric.buildService(SocketManager.class).create().startCommand(0, 1);
        // Waits for the connection before any test makes the server emit, so no event is sent
        // before a client exists.
        await(() -> app.getSocket().connected());
    }

    @After
    public void stop() {
        service.destroy();
        // ObservableObject is a process-wide singleton. Clearing its observers keeps this test's
        // listeners from seeing the next test's notices.
        ObservableObject.getInstance().deleteObservers();
        server.stop();
    }

    @Test
    public void serverEventsReachTheApp() {
        server.sendAlert("{\"id\":9,\"robotId\":103,\"robotName\":\"SCOT-103\",\"isRead\":false,\"type\":\"human_detection\",\"createdOn\":\"2026-12-01T10:00:00\"}");
        await(() -> received.size() == 1);
        // The alert's JSON travels in the data extra, and AppUtils.parseAlert reads robot id 103
        // back from it.
        assertEquals(103, AppUtils.parseAlert(received.get(0).getStringExtra("data")).getRobotID());

        // A human detection arrives as separate extras: spot North Gate, robot id 101 and image id
        // 9001. The 0 default in the reads would expose a missing extra.
        server.sendHumanDetection("North Gate", 101, 9001);
        await(() -> received.size() == 2);
        Intent detection = received.get(1);
        assertEquals("North Gate", detection.getStringExtra("spot"));
        assertEquals(101, detection.getIntExtra("id", 0));
        assertEquals(9001, detection.getIntExtra("imageid", 0));

        List<Object> notices = new ArrayList<>();
        ObservableObject.getInstance().addObserver((o, arg) -> notices.add(arg));
        // A call disconnect does not come as a broadcast. It comes as an ObservableObject notice
        // with the value CallDisconnect.
        server.sendCallDisconnect();
        await(() -> notices.contains("CallDisconnect"));
    }

    @Test
    public void signOutStopsItAndASwipedAwayTaskRestartsIt() {
        // Signing out through the app must stop the socket service.
        app.stopService();
        assertEquals(SocketManager.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Removing the task, here with a null root Intent, must start the service again.
        service.get().onTaskRemoved(null);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(SocketManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service.destroy();
        // Destroying the restarted service must close its socket, which the stub sees as zero
        // clients.
        await(() -> server.clients() == 0);
    }
}
