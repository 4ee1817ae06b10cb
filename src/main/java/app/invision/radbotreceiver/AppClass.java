package app.invision.radbotreceiver;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.pixplicity.easyprefs.library.Prefs;

import java.net.URISyntaxException;

import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.services.SocketManager;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The application: sets up the preferences every handler reads, and keeps the signed-in user and
 * the socket of live events for the whole app.
 */
public class AppClass extends Application {
    private User user;
    private Socket mSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Sign-in asks FirebaseInstanceId for the push token. FirebaseInitProvider initialises
        // Firebase where the manifest merger brings it in; Robolectric runs no such provider.
        FirebaseApp.initializeApp(this);
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The socket of live events on the fleet server, made on first use; connecting it is
     * SocketManager's work.
     */
    public Socket getSocket() {
        if (mSocket == null) {
            try {
                mSocket = IO.socket(ApiConstants.SOCKET_URL);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        return mSocket;
    }

    /**
     * Stops the service of live events, as at sign-out.
     */
    public void stopService() {
        stopService(new Intent(this, SocketManager.class));
    }
}
