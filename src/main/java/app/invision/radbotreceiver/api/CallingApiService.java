/*
 * Sends call control requests to the server when a robot call is answered, rejected, marked busy
 * or ended. DisconnectCall stands apart: it uses Volley with a fixed URL, no token and no
 * listener, and only logs the outcome. The other four use the Retrofit client with the stored
 * bearer token and reduce each reply to a yes or no: HTTP success gives the listener (true, null),
 * anything else (null, Error). The two disconnect methods differ only in letter case and take
 * different arguments, so a caller picks one by its signature.
 */
package app.invision.radbotreceiver.api;

import android.content.Context;
import android.util.Log;

import app.invision.radbotreceiver.models.CallResponse;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;

public class CallingApiService {
    /**
     * Fire-and-forget: no callback reaches the caller, and the GET carries no session id and no
     * token.
     */
    public static void DisconnectCall(final Context context) {
        // A new request queue is built on every call rather than shared, and stopped once the
        // request has its answer.
        RequestQueue queue = Volley.newRequestQueue(context);

        String url = "https://api-host.example/umbraco/api/RobotDetails/disconnect";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("success response", response);
                        // Stopping the queue here ends its dispatcher threads; without it each
                        // call would leave a new queue running.
                        queue.stop();
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A timeout carries no message, and Log rejects a null one.
                Log.d("success response", "" + error.getLocalizedMessage());
                queue.stop();
            }
        });

        queue.add(stringRequest);
    }

    /**
     * Only this method sends a connection id alongside the session id; the other call methods need
     * just the session.
     */
    public static void CallAnswered(String sessionId, String connectionId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();

        // Uses a plain Callback instead of RetrofitBaseCallBack so that success is judged from the
        // HTTP status alone; the Void body is never read.
        api.AnswerCall(token, sessionId, connectionId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                // isSuccessful is true for codes 200 to 299; a 500 reply, for example, lands in
                // the else branch with the fixed message "Call Initiation Failed".
                if (response.isSuccessful()) {
                    Log.d("Answer Call", "Success");
                    // The result object is a Boolean true, not a model, so the listener must not
                    // cast it to one.
                    listener.onApiResponse(true, null);
                } else {
                    Log.d("Answer call", "failure");
                    Error error = new Error("Call Initiation Failed");
                    listener.onApiResponse(null, error);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Answer Call ", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse(null, error);
            }
        });
    }

    /**
     * The CallResponse body is parsed but ignored; only the status decides what the listener gets.
     */
    public static void rejectCall(String sessionId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.rejectCall(token, sessionId).enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, retrofit2.Response<CallResponse> response) {
                if (response.isSuccessful()) {
                    // The listener runs before the success log, so anything it throws skips that
                    // log line.
                    listener.onApiResponse(true, null);
                    Log.d("Reject Call", "Success");
                } else {
                    Log.d("Reject Call", "Server Error");
                    Error error = new Error("Something went Wrong");
                    listener.onApiResponse(null, error);
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                Log.d("Reject Call", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse(null, error);
            }
        });
    }

    /**
     * Mirrors rejectCall against the busy endpoint, with the same messages and result shapes.
     */
    public static void busyCall(String sessionId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.busyCall(token, sessionId).enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, retrofit2.Response<CallResponse> response) {
                if (response.isSuccessful()) {
                    listener.onApiResponse(true, null);
                    Log.d("Busy Call", "Success");
                } else {
                    Log.d("Busy Call", "Server Error");
                    Error error = new Error("Something went Wrong");
                    listener.onApiResponse(null, error);
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                Log.d("Busy Call", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse(null, error);
            }
        });
    }

    /**
     * Ends a call by session id through Retrofit and reports to a listener, unlike DisconnectCall
     * above, which takes only a Context.
     */
    public static void disconnectCall(String sessionId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.disconnectCall(token, sessionId).enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, retrofit2.Response<CallResponse> response) {
                if (response.isSuccessful()) {
                    listener.onApiResponse(true, null);
                    Log.d("disconnect Call", "success");
                } else {
                    Log.d("disconnect Call", "Server Error");
                    Error error = new Error("Something went Wrong");
                    listener.onApiResponse(null, error);
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                Log.d("disconnect Call", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse(null, error);
            }
        });
    }

}
