/*
 * Reports call-state changes (answered, rejected, busy, disconnected) to the server through four
 * static methods that share one pattern: build a "bearer " header from the stored token, enqueue a
 * Retrofit call, and translate the outcome for the ApiHandlerListener. Unlike the other handlers,
 * these use Retrofit's Callback directly, so any 2xx response is reported as (true, null) and any
 * response body is ignored. A non-2xx response is reported as null data with a fixed error
 * message, and a transport failure as null data with the throwable's message. No state is kept
 * between calls.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.CallResponse;

import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RADCallerHandler {

    /**
     * Both the answered tag and the id are sent. On success the caller gets Boolean true rather
     * than the Void body.
     */
    public static void CallAnswered(String answeredTag, String id, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService =
                ApiUtils.getApiClient();

        // With a Void response type Retrofit parses no body, so only the status code decides the
        // outcome below.
        Call<Void> call = apiService.RADAnswerCall(token, answeredTag, id);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful is true for HTTP codes 200 to 299. A 401 or 500, for example, takes
                // the else branch.
                if(response.isSuccessful())
                {
                    Log.d("Answer Call", "Success");
                    listener.onApiResponse(true, null);
                }
                else
                {
                    Log.d("Answer call", "failure");
                    // The message is fixed, so neither the HTTP status nor the error body reaches
                    // the listener.
                    Error error = new Error("Call Initiation Failed");
                    listener.onApiResponse( null, error);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                // onFailure covers network errors and exceptions raised while making the call, not
                // HTTP error codes. t.getMessage() can be null, which gives an Error with a null
                // message.
                Log.d("Answer Call ", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse(null,error);
            }
        });

    }

    /**
     * The sessionId parameter identifies the call being rejected. The auth header comes from the
     * stored token and is kept separately in authToken.
     */
    public static void rejectCall(String sessionId, final ApiHandlerListener listener)
    {
        String authToken = "bearer " + Prefs.getString("token","");
        Log.d("user Token", "token");

        ApiInterface apiService =
                ApiUtils.getApiClient();

        // The response is typed CallResponse, but only isSuccessful is checked below and the
        // parsed body is never read.
        Call<CallResponse> call = apiService.RADrejectCall(authToken, sessionId);
        call.enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                if(response.isSuccessful())
                {
                    // The listener is called before the success log, so this log line appears
                    // after any work the listener does synchronously.
                    listener.onApiResponse(true, null);
                    Log.d("Reject Call", "Success");
                }
                else
                {
                    Log.d("Reject Call", "Server Error");
                    // Reject, busy and disconnect all use this same generic message, so the
                    // listener cannot tell from the text which server call failed.
                    Error error = new Error("Something went Wrong");
                    listener.onApiResponse(null, error);
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                Log.d("Reject Call", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse( null,error);
            }
        });

    }

    /**
     * The tag is sent unchanged with the stored token to mark that call busy. The outcome is
     * mapped exactly as in rejectCall.
     */
    public static void busyCall(String callTag, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");

        ApiInterface apiService =
                ApiUtils.getApiClient();

        Call<CallResponse> call = apiService.RADbusyCall(token, callTag);
        call.enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                if(response.isSuccessful())
                {
                    listener.onApiResponse(true, null);
                    Log.d("Busy Call", "Success");
                }
                else
                {
                    Log.d("Busy Call", "Server Error");
                    Error error = new Error("Something went Wrong");
                    listener.onApiResponse(null, error);
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                Log.d("Busy Call", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse( null,error);
            }
        });
    }

    public static void disconnectCall(String callTag, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token","");
        Log.d("user Token", "token");

        ApiInterface apiService =
                ApiUtils.getApiClient();

        // The flow is the same as busyCall and only the endpoint differs. Any 2xx again yields
        // (true, null).
        Call<CallResponse> call = apiService.RADdisconnectCall(token, callTag);
        call.enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                if(response.isSuccessful())
                {
                    listener.onApiResponse(true, null);
                    Log.d("disconnect Call", "success");
                }
                else
                {
                    Log.d("disconnect Call", "Server Error");
                    Error error = new Error("Something went Wrong");
                    listener.onApiResponse( null, error);
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                Log.d("disconnect Call", "Failure " + t.getMessage());
                Error error = new Error(t.getMessage());
                listener.onApiResponse( null, error);
            }
        });
    }
}
