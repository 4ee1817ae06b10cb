/*
 * Reads a tower's call priority list and saves an edited one. The read enqueues a request keyed by
 * tower id. The update serialises CallPriorityUpdateModel to JSON with GsonUtils and sends it as
 * an application/json body. Both use the stored bearer token and report through the listener.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.CallPriorityUpdateModel;
import app.invision.radbotreceiver.models.PriorityResponse;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PriorityManagement {
    /**
     * towerId is sent as given, and the reply is a single PriorityResponse.
     */
    public static void getPriorityList(int towerId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.getPriorityList(token, towerId).enqueue(new RetrofitBaseCallBack<PriorityResponse>() {
            @Override
            public void onResponse(PriorityResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void updatePriorityList(CallPriorityUpdateModel updateModel, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        try {
            JSONObject object = GsonUtils.toJSON(updateModel);
            Log.d("Object", "" + object.toString());
            // The reply is Void, which has no instances, so the listener's object is always null;
            // only the error can tell success from failure.
            api.updatePriority(token, "application/json", RequestBody.create(MediaType.parse("application/json"), object.toString())).enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void object, Error error) {
                    listener.onApiResponse(object, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Failures in serialising or building the request reach the listener here
            // synchronously, before anything is sent.
            listener.onApiResponse(null, new Error(e.getMessage()));
        }
    }
}
