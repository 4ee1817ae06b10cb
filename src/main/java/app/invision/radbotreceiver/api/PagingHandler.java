package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.IntercomResponse;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Paging start and stop requests. Both pass the IntercomResponse and error on unchanged.
 */
public class PagingHandler {
    /**
     * robotIds is one string sent as is; this class neither splits nor validates it.
     */
    public static void initiatePaging(String robotIds, String pagingSource, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.initiatePaging(token, robotIds, pagingSource).enqueue(new RetrofitBaseCallBack<IntercomResponse>() {
            @Override
            public void onResponse(IntercomResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Takes a single robotId, while initiatePaging takes robotIds as one string.
     */
    public static void disconnectPaging(String robotId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.disconnectPaging(token, robotId).enqueue(new RetrofitBaseCallBack<IntercomResponse>() {
            @Override
            public void onResponse(IntercomResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

}
