/*
 * Checks the call service that is started with a call's session, token and connection. With
 * permissions granted, it adds a call overlay to the window manager and answers through the stub
 * server. It then stops itself on the shared CallDisconnect notice. It must also run in the
 * foreground on an existing notification channel. Without camera and microphone, it hands the call
 * to the call screen and stops without ending the call.
 */
package app.invision.radbotreceiver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.CallRecieveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** D4: the overlay call service, started with a call's session, token and connection. */
@RunWith(RobolectricTestRunner.class)
public class CallingServiceTest {
    @Rule public CallsFleet fleet = new CallsFleet();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheCallOverTheScreenAndAnswers() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent start = new Intent(app, CallingService.class)
                .putExtra("sessionId", "s7").putExtra("token", "t7").putExtra("connectionId", "c7");
        // create then startCommand, with flags 0 and start id 1, delivers the call's extras the
        // way a real start would.
        ServiceController<CallingService> call = Robolectric.buildService(CallingService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // settle lets the requests sent to the fleet stub complete before the service's state is
        // checked.
        fleet.settle();
        assertFalse(shadowOf(call.get()).isStoppedBySelf());
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Robolectric's window manager shadow lists the views added to it. The call overlay must
        // be the only one.
        List<View> shown = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews();
        assertEquals(1, shown.size());
        View overlay = shown.get(0);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.call_options_container).getVisibility());
        overlay.findViewById(R.id.answer).performClick();
        // The Answer request carries the session and connection ids; the token is not in its
        // query.
        assertEquals("sessionId=s7&connectionId=c7", fleet.request("/api/call/Answer").query);
        // The CallDisconnect notice, sent through the shared ObservableObject, is what makes the
        // service stop itself.
        ObservableObject.getInstance().updateValue("CallDisconnect");
        assertTrue(shadowOf(call.get()).isStoppedBySelf());
    }

    @Test
    public void runsInTheForegroundWithANotificationChannel() {
        // The service is created without a start Intent, yet creation alone puts it in the
        // foreground. Its notification must name a channel that exists, which Android 8 and later
        // require for the notification to show.
        CallingService service = Robolectric.buildService(CallingService.class).create().get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void withoutCameraAndMicTheCallScreenTakesTheCall() {
        // No permissions are granted here, unlike in the first test.
        Intent start = new Intent(app, CallingService.class)
                .putExtra("sessionId", "s8").putExtra("token", "t8").putExtra("connectionId", "c8");
        ServiceController<CallingService> call = Robolectric.buildService(CallingService.class, start).create().startCommand(0, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CallRecieveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s8", opened.getStringExtra("sessionId"));
        assertTrue(shadowOf(call.get()).isStoppedBySelf());
        // After handing the call over, destroying the service must not end the call. No Disconnect
        // request reaches the server.
        call.destroy();
        fleet.settle();
        assertNull(fleet.server.last("/api/call/Disconnect"));
    }
}
