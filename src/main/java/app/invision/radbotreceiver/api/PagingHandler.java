/*
 * Starts and stops paging to robots, using IntercomResponse as the reply type for both requests.
 * Each call reads the stored token, enqueues one request and passes the reply and error to the
 * listener unchanged. No session is kept here, so the caller holds what it needs to end paging.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.IntercomResponse;

import com.pixplicity.easyprefs.library.Prefs;

public class PagingHandler {
    /**
     * robotIds arrives as one string and is sent as is, like camera; nothing here splits or checks
     * either value.
     */
    public static void initiatePaging(String robotIds, String camera, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.initiatePaging(token, robotIds, camera).enqueue(new RetrofitBaseCallBack<IntercomResponse>() {
            @Override
            public void onResponse(IntercomResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Takes the session id that initiatePaging's reply gave, not a robot.
     */
    public static void disconnectPaging(String sessionId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.disconnectPaging(token, sessionId).enqueue(new RetrofitBaseCallBack<IntercomResponse>() {
            @Override
            public void onResponse(IntercomResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

}
