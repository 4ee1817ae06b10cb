/*
 * Tests of AuthHandler and ProfileHandler against a local fleet server. Each handler call takes a
 * listener that receives either an object or an Error. Result records that pair and releases a
 * latch for await. setUp points ApiConstants.BASE_URL at the server before any call and sets up
 * Firebase once. The tests cover sign-in followed by a profile fetch with the saved token, a
 * plain-text answer, a refused sign-in and a failed connection.
 */
package app.invision.radbotreceiver.api;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.invision.radbotreceiver.models.AuthToken;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.stubs.FleetServer;

/** The API layer through its handlers, against the fleet server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiHandlersTest {
    private FleetServer server;

    /** What a handler hands its listener. */
    private static class Result implements ApiHandlerListener<Object> {
        /**
         * A single count, so await returns after the first answer the handler delivers.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Object object;
        Error error;

        @Override
        public void onApiResponse(Object object, Error error) {
            this.object = object;
            this.error = error;
            done.countDown();
        }

        /** Waits for the answer, running the main looper where Retrofit may post it. */
        Result await() throws InterruptedException {
            // The deadline is checked after each 10 ms wait and looper idle, so a missing answer
            // fails after about 10 seconds instead of hanging.
            long end = System.currentTimeMillis() + 10_000;
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                ShadowLooper.idleMainLooper();
                assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = FleetServer.start();
        // Set before any handler call, so every request in the test goes to this server.
        ApiConstants.BASE_URL = server.baseUrl();
        // AuthHandler asks Firebase for the push token; under Robolectric nothing has set it up.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").setGcmSenderId("1").build());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInGivesTokenThenProfileIsFetchedWithIt() throws Exception {
        Result token = new Result();
        AuthHandler.authenticate("guard", "secret", "device-1", token);
        token.await();
        assertNull(token.error);
        String accessToken = ((AuthToken) token.object).getAccessToken();
        assertEquals("stand-in-token-guard", accessToken);
        FleetServer.Request tokenRequest = server.last("/oauth/token");
        // The token request is form-encoded, using the password grant with the device id, and is
        // sent without an authorization header.
        assertTrue(tokenRequest.body.contains("username=guard"));
        assertTrue(tokenRequest.body.contains("deviceid=device-1"));
        assertTrue(tokenRequest.body.contains("grant_type=password"));
        assertNull(tokenRequest.headers.get("authorization"));

        // ProfileHandler takes the token from Prefs, so it is stored before the call, and the
        // server then sees it as "bearer <token>".
        Prefs.putString("token", accessToken);
        Result profile = new Result();
        ProfileHandler.getProfile(profile);
        profile.await();
        assertNull(profile.error);
        User user = (User) profile.object;
        assertEquals("guard", user.getUsername());
        assertEquals(7, user.getClientid());
        assertTrue(user.getAccessRoles().size() > 0);
        assertEquals("bearer stand-in-token-guard", server.last("/api/raduser/user").headers.get("authorization"));
    }

    @Test
    public void plainTextAnswerComesBackAsText() throws Exception {
        Result reset = new Result();
        ProfileHandler.restPassword("guard@harbor.example", reset);
        reset.await();
        assertNull(reset.error);
        assertEquals("A link to reset your password has been sent to your email.", reset.object);
        // The @ in the address is percent-encoded as %40 in the query.
        assertEquals("email=guard%40harbor.example", server.last("/api/raduser/forgetpassword").query);
    }

    @Test
    public void refusedSignInReachesListenerAsServersMessage() throws Exception {
        Result token = new Result();
        AuthHandler.authenticate("guard", "wrong", "device-1", token);
        token.await();
        assertNull(token.object);
        // On refusal the listener gets a null object and an Error carrying the server's message.
        assertEquals("The user name or password is incorrect.", token.error.getMessage());
    }

    @Test
    public void refusedConnectionReachesListenerAsError() throws Exception {
        // With the server stopped the connection fails, and the Error must still carry a non-empty
        // message.
        server.stop();
        Result profile = new Result();
        ProfileHandler.getProfile(profile);
        profile.await();
        assertNull(profile.object);
        assertNotNull(profile.error.getMessage());
        assertTrue(profile.error.getMessage().length() > 0);
    }
}
