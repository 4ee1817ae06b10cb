package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.MissedVsAttednded;
import app.invision.radbotreceiver.models.TotalCallingDuration;
import app.invision.radbotreceiver.models.TotalCallsData;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

/**
 * Static wrappers for the call analytics endpoints. Each method sends its date, time and tower
 * filters unchanged and hands the callback's result and error straight to the listener.
 */
public class CallAnalyticsHandler {
    public static void getTotalCallCount(String startDate, String endDate, String startTime, String endTime, String towerId, ApiHandlerListener<ArrayList<TotalCallsData>> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        // With no saved token the header becomes just "bearer ", and the request is still sent.
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        // enqueue returns at once. The listener runs later from the callback, never before this
        // method returns.
        api.getTotalCalls(token, startDate, endDate, startTime, endTime, towerId).enqueue(new RetrofitBaseCallBack<ArrayList<TotalCallsData>>() {
            @Override
            public void onResponse(ArrayList<TotalCallsData> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void getAttendedCalls(String startDate, String endDate, String startTime, String endTime, String towerId, ApiHandlerListener<ArrayList<TotalCallsData>> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        api.getAttendedCalls(token, startDate, endDate, startTime, endTime, towerId).enqueue(new RetrofitBaseCallBack<ArrayList<TotalCallsData>>() {
            @Override
            public void onResponse(ArrayList<TotalCallsData> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Unlike the list queries, this one yields a single MissedVsAttednded object.
     */
    public static void getMissedVsAttendedCalls(String startDate, String endDate, String startTime, String endTime, String towerId, ApiHandlerListener<MissedVsAttednded> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        api.getMissedVsAttended(token, startDate, endDate, startTime, endTime, towerId).enqueue(new RetrofitBaseCallBack<MissedVsAttednded>() {
            @Override
            public void onResponse(MissedVsAttednded object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void getPeakTime(String startDate, String endDate, String startTime, String endTime, String towerId, ApiHandlerListener<ArrayList<TotalCallsData>> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        // Filters go in the same order as in the other analytics calls; keep them matched to the
        // interface declaration.
        api.getPreakTime(token, startDate, endDate, startTime, endTime, towerId).enqueue(new RetrofitBaseCallBack<ArrayList<TotalCallsData>>() {
            @Override
            public void onResponse(ArrayList<TotalCallsData> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Yields a single TotalCallingDuration rather than a list.
     */
    public static void getTotalCallsDuration(String startDate, String endDate, String startTime, String endTime, String towerId, ApiHandlerListener<TotalCallingDuration> listener) {
        ApiInterface api = ApiUtils.getApiClient();
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        api.getTotalCallDuration(token, startDate, endDate, startTime, endTime, towerId).enqueue(new RetrofitBaseCallBack<TotalCallingDuration>() {
            @Override
            public void onResponse(TotalCallingDuration object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }
}
