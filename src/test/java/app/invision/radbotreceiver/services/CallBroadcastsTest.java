/*
 * Sends each call broadcast to its receiver and checks the Intent the receiver starts. That Intent
 * must open the call screen with the session fields copied from the broadcast. One test also
 * builds the call screen from that Intent and checks that it stays open.
 */
package app.invision.radbotreceiver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.activities.CallRecieveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D5: the call broadcasts open the call screen, which then rings without a call notification. */
@RunWith(RobolectricTestRunner.class)
public class CallBroadcastsTest {
    @Rule public CallsFleet fleet = new CallsFleet();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the broadcast and idles the main looper so the receiver runs. It then returns the next
     * started activity after asserting that it is the call screen. If nothing was started, the
     * null Intent makes the assertion throw.
     */
    private Intent openedCallScreen(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CallRecieveActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    @Test
    public void pushBroadcastOpensTheCallWithItsSession() {
        // The media player is a static field, so it is cleared here to keep a player set by
        // another test from carrying over.
        FirebaseMessageService.mediaPlayer = null;
        Intent opened = openedCallScreen(new Intent(app, PushBroadcastReciever.class)
                .putExtra("sessionId", "s5").putExtra("token", "t5").putExtra("connectionId", "c5"));
        assertEquals("s5", opened.getStringExtra("sessionId"));
        assertEquals("c5", opened.getStringExtra("connectionId"));
        // With internet, camera and microphone granted, the call screen built from that Intent
        // does not finish.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CallRecieveActivity screen = Robolectric.buildActivity(CallRecieveActivity.class, opened).setup().get();
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void callBroadcastOpensTheCallWithItsSession() {
        Intent opened = openedCallScreen(new Intent(app, CallReciever.class).putExtra("sessionId", "s6").putExtra("token", "t6"));
        assertEquals("s6", opened.getStringExtra("sessionId"));
        assertEquals("t6", opened.getStringExtra("token"));
    }
}
