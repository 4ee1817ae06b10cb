/*
 * Checks the call start screen. Without permissions it requests internet, camera and microphone in
 * that order. With them granted it asks for nothing, and its call button starts
 * CallRecieveActivity.
 */
package app.invision.radbotreceiver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.invision.radbotreceiver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** D9: the dashboard call button asks for camera and microphone, then opens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class InitiateCallActivityTest {

    @Test
    public void asksForCameraAndMicrophoneThenCalls() {
        InitiateCallActivity first = Robolectric.buildActivity(InitiateCallActivity.class).setup().get();
        assertEquals(Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(first).getLastRequestedPermission().requestedPermissions));

        // Granted before a second instance is built, so this one finds the permissions held and
        // makes no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        InitiateCallActivity granted = Robolectric.buildActivity(InitiateCallActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        granted.findViewById(R.id.btn_call).performClick();
        // Only the started component is checked, not the intent's extras.
        assertEquals(CallRecieveActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
    }
}
