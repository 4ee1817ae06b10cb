/*
 * Feeds data messages to the push service the way FCM would and checks what it posts. An
 * incoming-call push raises a notification whose Answer button opens the call screen. Its Decline
 * button rejects the call through the stub server and removes the notification. Pushes that are
 * not calls post nothing.
 */
package app.invision.radbotreceiver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.CallRecieveActivity;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {
    @Rule public CallsFleet fleet = new CallsFleet();
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager notifications;

    @Before
    public void setUp() {
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A data message as FCM delivers it: the extras of its intent become the RemoteMessage. */
    private void deliver(String title, String body) {
        // System.nanoTime gives each delivery its own google.message_id. Title and body are added
        // only when given, so a null leaves the key out entirely.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "123456789012").putExtra("google.message_id", "0:" + System.nanoTime());
        if (title != null) push.putExtra("title", title);
        if (body != null) push.putExtra("body", body);
        // A fresh service is built for each message, and onMessageReceived is called directly in
        // place of FCM's dispatch. Idling the main looper then runs any work the service posts.
        FirebaseMessageService service = Robolectric.buildService(FirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push.getExtras()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incomingCallIsOfferedWithAnswerAndDecline() {
        // The title marks the push as an incoming call. The body's DATA holds the session and
        // token, with connectionId beside it.
        deliver("channel_incoming", "{\"DATA\":{\"sessionid\":\"s9\",\"token\":\"t9\"},\"connectionId\":\"c9\"}");
        Notification call = shadowOf(notifications).getNotification(6578);
        assertNotNull(call);
        // The notification's custom RemoteViews are inflated into a throwaway FrameLayout, so its
        // buttons can be clicked like ordinary views.
        View shown = call.contentView.apply(app, new FrameLayout(app));
        shown.findViewById(R.id.ivAnswer).performClick();
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(CallRecieveActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("s9", answer.getStringExtra("sessionId"));
        // Answer opens the call screen with session s9 and with action set to the string true.
        assertEquals("true", answer.getStringExtra("action"));

        shown.findViewById(R.id.ivDecline).performClick();
        // Decline posts Reject with the session only. The notification is removed asynchronously,
        // so the test waits for it to go.
        assertEquals("sessionId=s9", fleet.request("/api/call/Reject").query);
        HomeFixture.await(() -> shadowOf(notifications).getNotification(6578) == null);
    }

    @Test
    public void aPushThatIsNotACallShowsNothing() {
        // These are three pushes that are not calls: one with no title, one with another title,
        // and one whose body is not JSON. None may post a notification or throw.
        deliver(null, "{}");
        deliver("channel_other", "{}");
        deliver("channel_incoming", "not json");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
