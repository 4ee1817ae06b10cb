/*
 * Fetches call statistics from five server endpoints: total calls, attended calls, missed against
 * attended, peak time and total duration. Each static method reads the stored token, gets the API
 * client and enqueues one asynchronous request. It returns at once, so the listener is the only
 * way to see the result. The methods share no state beyond the stored token and can be called in
 * any order or side by side.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.MissedVsAttednded;
import app.invision.radbotreceiver.models.TotalCallingDuration;
import app.invision.radbotreceiver.models.TotalCallsData;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

/**
 * Static wrappers for the call analytics endpoints. Each method sends its client, time, robot and
 * user filters unchanged and hands the callback's result and error straight to the listener.
 */
public class CallAnalyticsHandler {
    /**
     * Returns before the request finishes; the listener fires later with the list and error that
     * RetrofitBaseCallBack reports.
     */
    public static void getTotalCallCount(String clientId, String fromTime, String toTime, String robotId, String userId, ApiHandlerListener<ArrayList<TotalCallsData>> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        // The token is read anew on every call, so a token saved after login is used without
        // restarting; when none is stored the header is the bare prefix and the request still goes
        // out.
        String token = "bearer " + Prefs.getString("token", "");
        // Logs the literal word "token", not the token's value.
        Log.d("user Token", "token");
        api.getTotalCalls(token, clientId, fromTime, toTime, robotId, userId).enqueue(new RetrofitBaseCallBack<ArrayList<TotalCallsData>>() {
            @Override
            public void onResponse(ArrayList<TotalCallsData> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Takes the same filters and yields the same list type as getTotalCallCount; only the endpoint
     * differs.
     */
    public static void getAttendedCalls(String clientId, String fromTime, String toTime, String robotId, String userId, ApiHandlerListener<ArrayList<TotalCallsData>> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        api.getAttendedCalls(token, clientId, fromTime, toTime, robotId, userId).enqueue(new RetrofitBaseCallBack<ArrayList<TotalCallsData>>() {
            @Override
            public void onResponse(ArrayList<TotalCallsData> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Unlike the list methods, this yields a single MissedVsAttednded object rather than an
     * ArrayList.
     */
    public static void getMissedVsAttendedCalls(String clientId, String fromTime, String toTime, String robotId, String userId, ApiHandlerListener<MissedVsAttednded> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        api.getMissedVsAttended(token, clientId, fromTime, toTime, robotId, userId).enqueue(new RetrofitBaseCallBack<MissedVsAttednded>() {
            @Override
            public void onResponse(MissedVsAttednded object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void getPeakTime(String clientId, String fromTime, String toTime, String robotId, String userId, ApiHandlerListener<ArrayList<TotalCallsData>> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        // Calls the interface method spelled getPreakTime; the reply is parsed into the same
        // TotalCallsData list type as the count endpoints.
        api.getPreakTime(token, clientId, fromTime, toTime, robotId, userId).enqueue(new RetrofitBaseCallBack<ArrayList<TotalCallsData>>() {
            @Override
            public void onResponse(ArrayList<TotalCallsData> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Yields one TotalCallingDuration object; fromTime and toTime are passed through without
     * parsing, so their format is whatever the server accepts.
     */
    public static void getTotalCallsDuration(String clientId, String fromTime, String toTime, String robotId, String userId, ApiHandlerListener<TotalCallingDuration> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        api.getTotalCallDuration(token, clientId, fromTime, toTime, robotId, userId).enqueue(new RetrofitBaseCallBack<TotalCallingDuration>() {
            @Override
            public void onResponse(TotalCallingDuration object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }
}
