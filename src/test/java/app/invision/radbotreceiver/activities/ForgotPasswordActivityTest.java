/*
 * Checks the forgot password screen against HomeFixture's server. A filled email is trimmed and
 * sent as a query, and the server's answer is shown as a toast. An empty email gets a field error
 * and sends no request.
 */
package app.invision.radbotreceiver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();
    private ForgotPasswordActivity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh, set-up activity.
        activity = Robolectric.setupActivity(ForgotPasswordActivity.class);
    }

    @Test
    public void resetSendsTheEmailAndShowsTheServersAnswer() {
        ((EditText) activity.findViewById(R.id.email)).setText(" guard@harbor.example ");
        // The surrounding spaces are gone from the query, and @ is encoded as %40.
        activity.findViewById(R.id.reset).performClick();
        HomeFixture.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("A link to reset your password has been sent to your email.", ShadowToast.getTextOfLatestToast());
        assertEquals("email=guard%40harbor.example", fleet.server.last("/api/raduser/forgetpassword").query);
    }

    @Test
    public void anEmptyEmailIsRefusedWithoutARequest() {
        activity.findViewById(R.id.reset).performClick();
        assertEquals("please fill this field", ((EditText) activity.findViewById(R.id.email)).getError().toString());
        // last returns null for a path the server never received.
        assertNull(fleet.server.last("/api/raduser/forgetpassword"));
    }
}
