package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.IntercomResponse;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Starts an intercom session with a robot and ends one by its session id. Both pass the
 * IntercomResponse and error on unchanged.
 */
public class IntercomHandler {
    public static void initiateIntercom(String robotName, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.initiateIntercom(token, robotName).enqueue(new RetrofitBaseCallBack<IntercomResponse>() {
            @Override
            public void onResponse(IntercomResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void disconnectIntercom(String sessionId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        // Each call builds its own request, and nothing here links a disconnect to an earlier
        // initiate.
        api.disconnectIntercom(token, sessionId).enqueue(new RetrofitBaseCallBack<IntercomResponse>() {
            @Override
            public void onResponse(IntercomResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }
}
