/*
 * Sends authenticated requests about the robot's configuration and schedules. Each method builds a
 * bearer header from the stored "token" preference, falling back to an empty token, and gets the
 * API client. It then enqueues an asynchronous Retrofit call whose result or error goes to the
 * listener. The two methods that take a model convert it to JSON through GsonUtils and send it as
 * an application/json body. If that conversion throws, the listener gets a null result and an
 * Error right away, and no exception reaches the caller. No state is kept between calls.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.models.WallyConfig;
import app.invision.radbotreceiver.models.WallyConfigPostData;
import app.invision.radbotreceiver.models.WallyScheduleResponse;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class WallyConfigsHandler {

    public static void getWallyConfig(String robotId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();
        Call<WallyConfig> call = apiService.getWallyConfig(token, robotId);
        // enqueue returns at once, so the listener is called later from the callback and not
        // before getWallyConfig returns.
        call.enqueue(new RetrofitBaseCallBack<WallyConfig>() {
            @Override
            public void onResponse(@Nullable WallyConfig result, @Nullable Error error) {
                // Either value may be null, so the listener has to check both.
                listener.onApiResponse(result, error);
            }
        });
    }

    public static void postWallyConfig(WallyConfigPostData requestData, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();
        try {
            // Any exception from the conversion or request building below is caught, so no call is
            // enqueued for bad input.
            JSONObject scheduleObject = GsonUtils.toJSON(requestData);
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), scheduleObject.toString());
            Log.d("schedule object", ""+ scheduleObject.toString());

            // The content type is passed as a separate argument as well as on the body's media
            // type.
            Call<WallyConfig> call = apiService.postWallyConfig(token, "application/json", postBody);
            call.enqueue(new RetrofitBaseCallBack<WallyConfig>() {
                @Override
                public void onResponse(@Nullable WallyConfig result, @Nullable Error error) {
                    listener.onApiResponse(result, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This runs on the caller's thread before the method returns, unlike the success path.
            listener.onApiResponse(null, new Error(e.getMessage()));
        }
    }

    public static void deleteWallySchedule(WallyScheduleResponse requestData, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();
        try {
            JSONObject scheduleObject = GsonUtils.toJSON(requestData);
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), scheduleObject.toString());
            Log.d("schedule object", ""+ scheduleObject.toString());

            // The whole schedule object is sent as the body, and the server's answer is read as a
            // Boolean.
            Call<Boolean> call = apiService.deleteWallySchedule(token, "application/json", postBody);
            call.enqueue(new RetrofitBaseCallBack<Boolean>() {
                @Override
                public void onResponse(@Nullable Boolean result, @Nullable Error error) {
                    listener.onApiResponse(result, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onApiResponse(null, new Error(e.getMessage()));
        }
    }
}
