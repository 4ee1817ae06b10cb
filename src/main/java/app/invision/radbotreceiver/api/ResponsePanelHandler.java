/*
 * Manages response panel schedules on the server: fetching the schedules for a customer vehicle,
 * validating a panel's timings, and adding, updating or deleting a schedule. Each write serializes
 * the ResponsePanel with GsonUtils into an application/json body and sends it with the stored
 * bearer token. The update also passes the timings as two comma-joined strings. Results go to the
 * ApiHandlerListener as (data, Error), and any exception while serializing or building a request
 * is caught and reported as null data with the exception's message. Nothing here requires
 * validation before add or update; each call is independent and stateless.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.ResponsePanel;
import app.invision.radbotreceiver.models.ResponsePanelTiming;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ResponsePanelHandler {

    /**
     * The listener is typed to the schedule list, so callers get ArrayList<ResponsePanel> without
     * casting.
     */
    public static void getResponsePanelSchedules(int customerVehicleID, final ApiHandlerListener<ArrayList<ResponsePanel>> listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();
        Call<ArrayList<ResponsePanel>> call = apiService.getResponsePanelSchedule(token, customerVehicleID);
        call.enqueue(new RetrofitBaseCallBack<ArrayList<ResponsePanel>>() {
            @Override
            public void onResponse(ArrayList<ResponsePanel> data, Error error) {
                listener.onApiResponse(data, error);
            }
        });
    }

    /**
     * The server answers with a list of LEDValidation entries rather than a yes or no, and the
     * listener receives that list as it is.
     */
    public static void validateResponsePanelTiming(ResponsePanel panel, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();

        // The token and client are built before the try, so only failures in serialization and
        // request building are caught and routed to the listener.
        try
        {
            JSONObject panelJson = GsonUtils.toJSON(panel);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), panelJson.toString());

            Log.d("schedule object", ""+panelJson.toString());

            Call<ArrayList<LEDValidation>> call = apiService.validateResponsePanel(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<ArrayList<LEDValidation>>() {
                @Override
                public void onResponse(ArrayList<LEDValidation> data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {

            // Only the exception's message reaches the listener; no stack trace is printed on this
            // path.
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }

    }

    public static void addResponsePanelSchedule(ResponsePanel panel, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();

        try
        {
            JSONObject panelJson = GsonUtils.toJSON(panel);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), panelJson.toString());

            Log.d("schedule object", ""+panelJson.toString());

            // Void can only hold null, so data is null on success as well and the listener has to
            // go by error.
            Call<Void> call = apiService.addResponsePanelSchedule(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {

            listener.onApiResponse(null, new Error(ex.getMessage()));
        }

    }

    public static void updateResponsePanelSchedule(ResponsePanel panel, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();

        // Both strings start empty and gain one value plus a comma per timing, so they end with a
        // comma unless there are no timings, in which case both are sent empty.
        String timeFrom = "";
        String timeTo = "";

        // getResponsePanelTimings must return a non-null list, because this loop runs before the
        // try and an exception here is thrown to the caller instead of reaching the listener.
        // Example: timings with raw from values a and b and raw to values c and d give timeFrom
        // "a,b," and timeTo "c,d,".
        for(ResponsePanelTiming timing : panel.getResponsePanelTimings())
        {
            String strTimeFrom = timing.getRawTimeFrom() + ",";
            String strTimeTo = timing.getRawTimeTo() + ",";

            timeFrom = timeFrom + strTimeFrom;
            timeTo = timeTo + strTimeTo;
        }

        try
        {
            JSONObject panelJson = GsonUtils.toJSON(panel);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), panelJson.toString());

            Log.d("schedule object", ""+panelJson.toString());

            // The joined times are passed as two extra arguments next to the JSON body, which also
            // carries the serialized panel with its timings.
            Call<Void> call = apiService.updateResponsePanelSchedule(token, "application/json", body, timeFrom, timeTo);

            call.enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }

    }

    public static void deleteResponsePanelSchedule(ResponsePanel panel, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService = ApiUtils.getApiClient();

        try
        {

            // Deletion sends the whole serialized panel as the body rather than an id alone.
            JSONObject panelJson = GsonUtils.toJSON(panel);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), panelJson.toString());

            Log.d("schedule object", ""+panelJson.toString());

            Call<Void> call = apiService.deleteResponsePanelSchedule(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<Void>() {
                @Override
                public void onResponse(Void data, Error error) {
                    listener.onApiResponse(data,error);
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }

    }

}
