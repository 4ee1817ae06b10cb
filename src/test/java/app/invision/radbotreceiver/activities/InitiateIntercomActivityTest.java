/*
 * Checks the intercom screen opened with a tower name. On open it sends an initiate request and
 * shows the publisher view. A hang-up sends Disconnect with the session id from the initiate
 * reply. A refusal closes the screen with the server's message, and leaving before the reply still
 * releases the intercom.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** D6: an intercom with a tower, from its name. */
@RunWith(RobolectricTestRunner.class)
public class InitiateIntercomActivityTest {
    @Rule public CallsFleet fleet = new CallsFleet();

    /**
     * The name extra is sent unchanged as robotId in the initiate query.
     */
    private ActivityController<InitiateIntercomActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateIntercomActivity.class).putExtra("name", "SCOT-101");
        return Robolectric.buildActivity(InitiateIntercomActivity.class, intent).setup();
    }

    @Test
    public void connectsToTheTowerAndHangsUp() {
        ActivityController<InitiateIntercomActivity> intercom = open();
        assertEquals("robotId=SCOT-101", fleet.request("/api/intercom/Initiate").query);
        InitiateIntercomActivity activity = intercom.get();
        // The disconnect button becomes visible only once the connection is up.
        await(() -> activity.findViewById(R.id.disconnectCall).getVisibility() == View.VISIBLE);
        // A connected intercom puts exactly one view into the publisher container.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.publisherContainer)).getChildCount());
        activity.findViewById(R.id.disconnectCall).performClick();
        assertTrue(activity.isFinishing());
        intercom.destroy();
        // After the click and destroy, a Disconnect request carries the session id from the
        // initiate reply.
        assertEquals("sessionId=stand-in-intercom-session", fleet.request("/api/intercom/Disconnect").query);
    }

    @Test
    public void aRefusedIntercomClosesWithTheServersMessage() {
        // A 409 with a Message body makes the screen finish and toast that message.
        fleet.server.respond("GET", "/api/intercom/Initiate", 409, "{\"Message\":\"Tower busy\"}");
        InitiateIntercomActivity activity = open().get();
        await(activity::isFinishing);
        assertEquals("Tower busy", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheReplyReleasesTheIntercom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateIntercomActivity.class).putExtra("name", "SCOT-101");
        // Only create runs, and destroy follows at once. The Disconnect still carries the session
        // from the initiate reply, so the intercom is released even though its reply came after
        // the screen was gone.
        Robolectric.buildActivity(InitiateIntercomActivity.class, intent).create().destroy();
        assertEquals("sessionId=stand-in-intercom-session", fleet.request("/api/intercom/Disconnect").query);
    }
}
