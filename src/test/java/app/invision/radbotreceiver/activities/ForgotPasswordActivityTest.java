package app.invision.radbotreceiver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.stubs.FleetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    private FleetServer server;
    private ForgotPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HomeFixture.startServer();
        activity = Robolectric.setupActivity(ForgotPasswordActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resetSendsTheEmailAndShowsTheServersAnswer() {
        ((EditText) activity.findViewById(R.id.email)).setText(" guard@harbor.example ");
        activity.findViewById(R.id.reset).performClick();
        HomeFixture.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("A link to reset your password has been sent to your email.", ShadowToast.getTextOfLatestToast());
        assertEquals("email=guard%40harbor.example", server.last("/api/raduser/forgetpassword").query);
    }

    @Test
    public void anEmptyEmailIsRefusedWithoutARequest() {
        activity.findViewById(R.id.reset).performClick();
        assertEquals("please fill this field", ((EditText) activity.findViewById(R.id.email)).getError().toString());
        assertNull(server.last("/api/raduser/forgetpassword"));
    }
}
