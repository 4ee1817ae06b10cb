/*
 * Loads a client's members, loads the tower entities for a user and saves an edited entity. The
 * two reads pass an int id straight to the interface. updateEntity serialises its body to a JSON
 * string with GsonUtils and sends it as an application/json request body. All three read the
 * stored token on each call and report through the listener.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.Guard;
import app.invision.radbotreceiver.models.TowerEntityResponse;
import app.invision.radbotreceiver.models.UpdateEntityBody;
import app.invision.radbotreceiver.models.UpdateResponse;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MemberHandler {
    /**
     * clientId is sent as given. No check is made here for zero or negative values.
     */
    public static void getMembersList(int clientId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.getMemberList(token, clientId).enqueue(new RetrofitBaseCallBack<ArrayList<Guard>>() {
            @Override
            public void onResponse(ArrayList<Guard> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * Keyed by user id, unlike getMembersList, which is keyed by client id.
     */
    public static void getTowerEntities(int userId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.getTowerEntities(token, userId).enqueue(new RetrofitBaseCallBack<TowerEntityResponse>() {
            @Override
            public void onResponse(TowerEntityResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void updateEntity(UpdateEntityBody body, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        try {
            // If serialisation throws, the catch below reports it and no request is made.
            JSONObject jsonObject = GsonUtils.toJSON(body);
            // Logs the request body about to be sent, despite the tag name.
            Log.d("update Response", "" + jsonObject);
            api.updateTowerEntity(token, "application/json", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).enqueue(new RetrofitBaseCallBack<UpdateResponse>() {
                @Override
                public void onResponse(UpdateResponse object, Error error) {
                    listener.onApiResponse(object, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Here updateEntity calls the listener itself, synchronously, so callers that expect a
            // later callback must allow for this.
            listener.onApiResponse(null, new Error(e.getMessage()));
        }

    }
}
