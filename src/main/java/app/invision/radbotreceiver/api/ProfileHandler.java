/*
 * Static wrappers for the profile-related REST calls. Each method reads the saved token from
 * Prefs, prefixes it with "bearer ", gets the ApiInterface from ApiUtils, and enqueues an
 * asynchronous Retrofit call whose (data, Error) result is passed unchanged to the caller's
 * ApiHandlerListener. Methods that send a body first serialize a JSON object into an
 * application/json RequestBody, and they catch any failure while building it and report it through
 * the same listener with null data. The class holds no state, so calls can be made in any order.
 * The only shared input is the "token" preference, which every method except restPassword reads.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.CallLogsdata;
import app.invision.radbotreceiver.models.Member;
import app.invision.radbotreceiver.models.User;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ProfileHandler {

    public static void getProfile(final ApiHandlerListener listener)
    {
            // If no token has been saved, Prefs returns the empty default, so the header sent is
            // just "bearer " with nothing after it.
            String token = "bearer " + Prefs.getString("token","");
            Log.d("user Token", "token");

            ApiInterface apiService =
                    ApiUtils.getApiClient();

            Call<User> call = apiService.getUser(token);
            // enqueue returns at once and the listener runs later from the Retrofit callback, so
            // callers must not expect data when getProfile returns.
            call.enqueue(new RetrofitBaseCallBack<User>() {
                @Override
                public void onResponse(User data, Error error) {
                    listener.onApiResponse(data, error);
                }
            });
    }

    /**
     * pageNumber and pageSize go to the API together with the client id without any range check
     * here, so the server alone decides how pages are counted and bounded.
     */
    public static void getCallLogs(int clientId, int pageNumber, int pageSize, final ApiHandlerListener listener)
    {
        String token = "bearer " + Prefs.getString("token","");
        Log.d("user Token", "token");

        ApiInterface apiService =
                ApiUtils.getApiClient();

        Call<CallLogsdata> call = apiService.getCallLogs(token, clientId, pageNumber, pageSize);
        call.enqueue(new RetrofitBaseCallBack<CallLogsdata>() {
            @Override
            public void onResponse(CallLogsdata data, Error error) {
                listener.onApiResponse(data, error);
            }
        });
    }


    public static void updateProfilePicture(String base64Image, final ApiHandlerListener listener)
    {

        // The try covers building the JSON and the request body. An exception there becomes a
        // listener call with null data and the exception's message, instead of being thrown to the
        // caller.
        try {
            String token = "bearer " + Prefs.getString("token", "");
            Log.d("user Token", "token");

            ApiInterface apiInterface = ApiUtils.getApiClient();

            JSONObject profile = new JSONObject();
            // The body is a single-field object, {"image": base64Image}, and the string is sent as
            // given with no check that it is valid base64.
            profile.put("image", base64Image);

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json"), profile.toString());

            Call<String> call = apiInterface.uploadPicture(token, "application/json", body);

            call.enqueue(new RetrofitBaseCallBack<String>() {
                @Override
                public void onResponse(String data, Error error) {
                    listener.onApiResponse(data, error);
                }
            });

        }catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }


    }

    public static void updatePhone(User user, final ApiHandlerListener listener)
    {
        try {
            // The whole User object, not a phone field alone, is serialized and becomes the
            // request body.
            JSONObject userJson = GsonUtils.toJSON(user);
            String token = "bearer " + Prefs.getString("token","");
            Log.d("user Token", "token");
            // The serialized user is written to the debug log in full.
            Log.d("user Object", ""+userJson.toString());

            ApiInterface apiInterface = ApiUtils.getApiClient();
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json"), userJson.toString());

            Call<User> call = apiInterface.updatePhoneNumber(token, "application/json", body);
            call.enqueue(new RetrofitBaseCallBack<User>() {
                @Override
                public void onResponse(User data, Error error) {
                    listener.onApiResponse(data, error);
                }
            });

        }catch (Exception ex)
        {
            ex.printStackTrace();
            listener.onApiResponse(null, new Error(ex.getMessage()));
        }
    }


    /**
     * Unlike the other methods, no bearer token is read or sent, so this call does not depend on a
     * stored token. The email is passed as given.
     */
    public static void restPassword(String email, final ApiHandlerListener listener)
    {
        ApiInterface apiInterface = ApiUtils.getApiClient();


        Call<String> call = apiInterface.requestResetLink(email);

        call.enqueue(new RetrofitBaseCallBack<String>() {
            @Override
            public void onResponse(String data, Error error) {
                listener.onApiResponse(data, error);
            }
        });



    }

    /**
     * The id is a String here, while getCallLogs takes an int client id. It is passed to the API
     * unchanged.
     */
    public static void getMembersViaClientID(String id, final ApiHandlerListener<ArrayList<Member>> listener)
    {
        ApiInterface apiInterface = ApiUtils.getApiClient();

        String token = "bearer " + Prefs.getString("token","");

        Log.d("user Token", "token");

        Call<ArrayList<Member>> call = apiInterface.getMembersViaClientID(token, id);
        call.enqueue(new RetrofitBaseCallBack<ArrayList<Member>>() {
            @Override
            public void onResponse(ArrayList<Member> data, Error error) {
                listener.onApiResponse(data, error);
            }
        });
    }
}
