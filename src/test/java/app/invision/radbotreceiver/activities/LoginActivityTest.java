/*
 * Robolectric tests of the sign-in screen, with HomeFixture as a JUnit rule supplying the server
 * and stored preferences. signIn builds a fresh activity, fills both fields and taps login. The
 * tests then check the /oauth/token form, what was kept in Prefs, and which activity and service
 * the screen started. A failure or an empty field must leave nothing stored and start nothing.
 */
package app.invision.radbotreceiver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.services.SocketManager;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();

    /**
     * Each call builds a new activity, so a second call in the same test starts from blank fields.
     */
    private LoginActivity signIn(String name, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void theLauncherSignsInKeepsTheTokenStartsTheSocketAndOpensHome() {
        // Resolving a launcher intent limited to this package checks that the sign-in screen is
        // the app's entry point.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        // ANDROID_ID is set before signing in because the token form sends it as deviceid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // The spaces around the name are trimmed: the form sends username=guard and Prefs keeps
        // guard, while the password is stored as typed.
        LoginActivity login = signIn(" guard ", "secret");
        HomeFixture.await(login::isFinishing);
        // A success starts the status screen and the socket service, and finishes the sign-in
        // activity.
        assertEquals(TowerStatusActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SocketManager.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
        assertEquals("stand-in-token-guard", Prefs.getString("token", null));
        assertEquals("guard", Prefs.getString("userName", null));
        assertEquals("secret", Prefs.getString("password", null));
        String form = fleet.server.last("/oauth/token").body;
        assertTrue(form, form.contains("username=guard") && form.contains("grant_type=password") && form.contains("deviceid=device-7"));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStays() {
        LoginActivity login = signIn("guard", "wrong");
        // On a wrong password the screen stays open, so the test waits for a toast rather than for
        // finishing.
        HomeFixture.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Prefs.getString("token", null));
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() {
        // A name made only of spaces counts as empty, so trimming happens before the check.
        // Neither refusal sends a token request.
        LoginActivity login = signIn("  ", "secret");
        assertEquals("please fill this field", ((EditText) login.findViewById(R.id.username)).getError().toString());
        login = signIn("guard", "");
        assertEquals("please fill this field", ((EditText) login.findViewById(R.id.password)).getError().toString());
        assertNull(fleet.server.last("/oauth/token"));
    }

    @Test
    public void theFieldsComeBackFilledAndTheLinkOpensThePasswordReset() {
        // A saved userName fills the name field when the screen opens.
        Prefs.putString("userName", "guard");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("guard", ((EditText) login.findViewById(R.id.username)).getText().toString());
        login.findViewById(R.id.forgot_password).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
