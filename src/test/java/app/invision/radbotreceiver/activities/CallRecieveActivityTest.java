package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.CallsFleet.waitFor;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private ActivityController<CallRecieveActivity> ring() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallRecieveActivity.class)
                .putExtra("sessionId", "s1").putExtra("token", "t1").putExtra("connectionId", "c1");
        ActivityController<CallRecieveActivity> call = Robolectric.buildActivity(CallRecieveActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Test
    public void answerMuteAndHangUp() {
        CallRecieveActivity activity = ring().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call_options_container).getVisibility());
        activity.findViewById(R.id.answer).performClick();
        assertEquals("sessionId=s1&connectionId=c1", fleet.request("/api/call/Answer").query);
        TextView mute = activity.findViewById(R.id.bt_mute);
        mute.performClick();
        assertEquals("Unmute", mute.getText().toString());
        activity.findViewById(R.id.btn_disconnect_during).performClick();
        assertTrue(activity.isFinishing());
    }
}
