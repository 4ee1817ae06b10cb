/*
 * Static helpers that call the server for wally schedules and robot lists. Each one reads the
 * stored "token" preference, prefixes "bearer ", gets the Retrofit client from ApiUtils and
 * enqueues the call. The method returns at once, and the outcome reaches the listener later as a
 * response and an Error. The two schedule-posting methods first turn the schedule into JSON and
 * send it as an application/json body.
 */
package app.invision.radbotreceiver.models;

import android.util.Log;

import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ApiInterface;
import app.invision.radbotreceiver.api.ApiUtils;
import app.invision.radbotreceiver.api.RetrofitBaseCallBack;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WallyHandler {

    public static void validateWally(WallyScheduleResponse wallyScheduleResponse, ApiHandlerListener listener) {
        // With no stored token the header is just "bearer ", and the call is still made.
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface apiInterface = ApiUtils.getApiClient();
        try {

            // Conversion and body building sit inside the try block. A failure here reaches the
            // listener as a null response plus an Error carrying the exception message, instead of
            // being thrown to the caller.
            JSONObject jsonObject = GsonUtils.toJSON(wallyScheduleResponse);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Log.d("schedule object", "" + jsonObject.toString());
            // The server's answer is a list of LEDValidation items, forwarded unchanged.
            apiInterface.validateWallySchedule(token, "application/json", body).enqueue(new RetrofitBaseCallBack<ArrayList<LEDValidation>>() {
                        @Override
                        public void onResponse(ArrayList<LEDValidation> response, Error error) {
                            listener.onApiResponse(response, error);
                        }
                    }
            );

        } catch (Exception ex) {
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }


    }

    public static void addWallySchedule(WallyScheduleResponse wallyScheduleResponse, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface apiInterface = ApiUtils.getApiClient();
        try {

            JSONObject jsonObject = GsonUtils.toJSON(wallyScheduleResponse);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Log.d("schedule object", "" + jsonObject.toString());
            apiInterface.addWallySchedule(token, "application/json", body).enqueue(new RetrofitBaseCallBack<AddWallyScheduleResponse>() {
                        @Override
                        public void onResponse(AddWallyScheduleResponse response, Error error) {
                            listener.onApiResponse(response, error);
                        }
                    }
            );

        } catch (Exception ex) {
            // Unlike validateWally, this path also prints the stack trace before reporting.
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }


    }

    /**
     * There is no try block here, so an exception raised before enqueue goes to the caller rather
     * than to the listener.
     */
    public static void getWallySchedule(Integer robotID, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface apiInterface = ApiUtils.getApiClient();
        apiInterface.getWallySchedule(token, "application/json", robotID).enqueue(new RetrofitBaseCallBack<WallyScheduleResponse>() {
            @Override
            public void onResponse(WallyScheduleResponse response, Error error) {
                listener.onApiResponse(response, error);
            }
        });
    }

    /**
     * clientId and type are passed straight to getAllRobots. Results arrive as DeploymentSpots
     * items through the same listener callback.
     */
    public static void getAllRobots(int clientId, String type, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface apiInterface = ApiUtils.getApiClient();
        apiInterface.getAllRobots(token, "application/json", clientId, type).enqueue(new RetrofitBaseCallBack<ArrayList<DeploymentSpots>>() {
            @Override
            public void onResponse(ArrayList<DeploymentSpots> response, Error error) {
                listener.onApiResponse(response, error);
            }
        });
    }

}
