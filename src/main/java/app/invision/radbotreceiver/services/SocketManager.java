package app.invision.radbotreceiver.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.invision.radbotreceiver.AppClass;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the app's socket.io connection (AppClass.getSocket) open while it runs, and turns the
 * server's live events into what the screens listen for: "alert" becomes the
 * "app.invision.rad.alert" broadcast with extra "data" (the alert JSON that AppUtils.parseAlert
 * reads), "human_detection" becomes the "human_detection" broadcast with "spot", "id" and
 * "imageid", and "CallDisconnect" is posted to ObservableObject on the main thread, where the
 * call screen finishes. Started after sign-in and by RestartService; AppClass.stopService stops it.
 */
public class SocketManager extends Service {
    public static final String ALERT_ACTION = "app.invision.rad.alert";
    public static final String HUMAN_DETECTION_ACTION = "human_detection";

    private Socket socket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start only reconnects; the listeners are added once.
        if (socket == null) {
            socket = ((AppClass) getApplication()).getSocket();
            socket.on("alert", args -> {
                Intent alert = new Intent(ALERT_ACTION).setPackage(getPackageName());
                alert.putExtra("data", String.valueOf(args[0]));
                sendBroadcast(alert);
            });
            socket.on("human_detection", args -> {
                try {
                    JSONObject detection = new JSONObject(String.valueOf(args[0]));
                    Intent detected = new Intent(HUMAN_DETECTION_ACTION).setPackage(getPackageName());
                    detected.putExtra("spot", detection.optString("spot"));
                    detected.putExtra("id", detection.optInt("id"));
                    detected.putExtra("imageid", detection.optInt("imageid"));
                    sendBroadcast(detected);
                } catch (JSONException e) {
                    Log.d("SocketManager", "bad human_detection " + e.getMessage());
                }
            });
            socket.on("CallDisconnect", args ->
                    mainHandler.post(() -> ObservableObject.getInstance().updateValue("CallDisconnect")));
        }
        socket.connect();
        return START_STICKY;
    }

    /**
     * The app's task was swiped away: RestartService starts the service again.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        sendBroadcast(new Intent(this, RestartService.class));
    }

    @Override
    public void onDestroy() {
        if (socket != null) {
            socket.off("alert");
            socket.off("human_detection");
            socket.off("CallDisconnect");
            socket.disconnect();
        }
        super.onDestroy();
    }
}
