/*
 * Reads and updates robot alerts: pages of alerts overall or for one robot, a single event, the
 * alert counts, and three writes that mark an alert read, acknowledge it or record a visit for a
 * robot. The reads hand their result to a listener. The writes take no listener and only log, so
 * their callers never learn whether they worked. Each method reads the stored token afresh and
 * enqueues one request.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.AlertCount;
import app.invision.radbotreceiver.models.AlertRobots;
import app.invision.radbotreceiver.models.CameraEvent;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

public class NotificationsHandler {
    /**
     * The page number comes before the page size here; neither is bounds-checked, so zero or
     * negative values go to the server as given.
     */
    public static void getNotifications(int pageNumber, int pageSize, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.getAlerts(token, pageNumber, pageSize).enqueue(new RetrofitBaseCallBack<ArrayList<AlertRobots>>() {
            @Override
            public void onResponse(ArrayList<AlertRobots> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * The Alert reply is parsed but unused; success or failure is only logged.
     */
    public static void markRead(int alertId) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.setRead(token, alertId).enqueue(new RetrofitBaseCallBack<Alert>() {
            @Override
            public void onResponse(Alert object, Error error) {
                if (error == null) {
                    Log.d("Read success", "Read Success");
                } else {
                    Log.d("read failure", "Read failed");
                }
            }
        });
    }

    public static void getNotificationById(int notificationId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        // The int id is turned into a string by concatenation, so 42 becomes "42", because the
        // interface takes a String here; the reply is one CameraEvent, not an alert list.
        api.getNotificationById(token, notificationId + "").enqueue(new RetrofitBaseCallBack<CameraEvent>() {
            @Override
            public void onResponse(CameraEvent object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Returns the same AlertRobots list type as getNotifications, limited to one robot.
     */
    public static void getNotificationsByRobotId(int robotId, int pageSize, int pageNumber, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        // Here the caller gives the page size before the page number, unlike getNotifications;
        // the interface takes them the other way round.
        api.getAlertsByRobotId(token, pageNumber, pageSize, robotId).enqueue(new RetrofitBaseCallBack<ArrayList<AlertRobots>>() {
            @Override
            public void onResponse(ArrayList<AlertRobots> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void acknowledgeNotification(int notificationId) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        // With a Void reply the object is always null, so only the error tells the outcome.
        api.acknowledgeNotification(token, notificationId).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void object, Error error) {
                if (error == null) {
                    Log.d("acknowledge", "success");
                } else {
                    // getMessage can be null, which is logged as "error : null".
                    Log.d("acknowledge", "error : " + error.getMessage());
                }
            }
        });
    }

    /**
     * Same log-only pattern as acknowledgeNotification, keyed by robot instead of by alert.
     */
    public static void visitNotifications(int robotId) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.visitNotifications(token, robotId).enqueue(new RetrofitBaseCallBack<Void>() {
            @Override
            public void onResponse(Void object, Error error) {
                if (error == null) {
                    Log.d("Visit", "success");
                } else {
                    Log.d("Visit", "error : " + error.getMessage());
                }
            }
        });
    }

    /**
     * Takes no arguments besides the listener; the result is a single AlertCount object.
     */
    public static void getAlertCount(ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.getAlertCounts(token).enqueue(new RetrofitBaseCallBack<AlertCount>() {
            @Override
            public void onResponse(AlertCount object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

}
