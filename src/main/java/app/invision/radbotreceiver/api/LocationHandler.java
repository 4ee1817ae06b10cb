/*
 * Fetches a client's locations with the stored token and hands the list, or an error, to the
 * caller's listener.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.LocationResponse;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

/**
 * Location requests. Adding, renaming and deleting are done by the location dialogs themselves.
 */
public class LocationHandler {

    public static void getLocations(int clientId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        // Retrofit runs the request off the main thread and delivers the callback on it, so the
        // listener may touch views.
        api.getLocations(token, clientId).enqueue(new RetrofitBaseCallBack<ArrayList<LocationResponse>>() {
            @Override
            public void onResponse(ArrayList<LocationResponse> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }
}
