/*
 * Drives the incoming call screen, started with a session id, token and connection id. Each test
 * checks which call endpoint a user action or timeout reaches. ring builds the screen with those
 * extras and idles the main looper so its startup tasks run. grant gives the permissions first, so
 * startup needs no permission request. The tests cover answering with mute and hang-up, declining,
 * a 30-second timeout, the caller hanging up through ObservableObject, and a second incoming
 * screen.
 */
package app.invision.radbotreceiver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.services.ObservableObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallRecieveActivityTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    @Before
    public void grant() {
        // Granted before every test so the screen starts the call flow without asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private ActivityController<CallRecieveActivity> ring() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallRecieveActivity.class)
                .putExtra("sessionId", "s1").putExtra("token", "t1").putExtra("connectionId", "c1");
        ActivityController<CallRecieveActivity> call = Robolectric.buildActivity(CallRecieveActivity.class, intent).setup();
        // Runs the tasks posted during setup, so every test starts with the screen ready.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Test
    public void answerMuteAndHangUp() {
        CallRecieveActivity activity = ring().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call_options_container).getVisibility());
        activity.findViewById(R.id.answer).performClick();
        // Answer sends both the session id and the connection id from the intent.
        assertEquals("sessionId=s1&connectionId=c1", fleet.request("/api/call/Answer").query);
        TextView mute = activity.findViewById(R.id.bt_mute);
        mute.performClick();
        // The mute button's label toggles to Unmute after one click.
        assertEquals("Unmute", mute.getText().toString());
        activity.findViewById(R.id.btn_disconnect_during).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineRejectsTheCallOnly() {
        ActivityController<CallRecieveActivity> call = ring();
        call.get().findViewById(R.id.cancel).performClick();
        assertEquals("sessionId=s1", fleet.request("/api/call/Reject").query);
        assertTrue(call.get().isFinishing());
        // Destroying the screen after a reject must not send Disconnect. settle lets any pending
        // request reach the server before the null check.
        call.destroy();
        fleet.settle();
        assertNull(fleet.server.last("/api/call/Disconnect"));
    }

    @Test
    public void unansweredFor30SecondsIsBusy() {
        CallRecieveActivity activity = ring().get();
        // At 29 seconds nothing has been sent. Two more seconds pass the 30-second mark, so Busy
        // is sent for s1 and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(fleet.server.last("/api/call/Busy"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("sessionId=s1", fleet.request("/api/call/Busy").query);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callerHangingUpClosesTheScreen() {
        ActivityController<CallRecieveActivity> call = ring();
        // The ObservableObject singleton broadcasts "CallDisconnect", which finishes the screen.
        // Destroying it afterwards sends Disconnect for s1.
        ObservableObject.getInstance().updateValue("CallDisconnect");
        assertTrue(call.get().isFinishing());
        call.destroy();
        assertEquals("sessionId=s1", fleet.request("/api/call/Disconnect").query);
    }

    @Test
    public void anEarlierScreenRejectsItsOwnCall() {
        ActivityController<CallRecieveActivity> first = ring();
        // A second screen for session s2 is built over the first. Cancel on the first still
        // rejects s1, so each screen keeps its own session id.
        Robolectric.buildActivity(CallRecieveActivity.class, new Intent(RuntimeEnvironment.getApplication(), CallRecieveActivity.class)
                .putExtra("sessionId", "s2").putExtra("token", "t2").putExtra("connectionId", "c2")).setup();
        first.get().findViewById(R.id.cancel).performClick();
        assertEquals("sessionId=s1", fleet.request("/api/call/Reject").query);
    }
}
