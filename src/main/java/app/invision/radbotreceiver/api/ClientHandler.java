/*
 * Reads the client list, switches the active client by id and sends client edits to the server.
 * Each method enqueues one request with the stored bearer token and passes the result and error to
 * the listener. updateClient alone builds its body by hand, turning the model into a JSON string
 * before sending it.
 */
package app.invision.radbotreceiver.api;

import android.util.Log;

import app.invision.radbotreceiver.models.Client;
import app.invision.radbotreceiver.models.ClientResponse;
import app.invision.radbotreceiver.models.ClientUpdate;
import app.invision.radbotreceiver.utils.GsonUtils;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ClientHandler {
    /**
     * The listener is raw, so it receives the ArrayList<Client> as a plain Object and must cast
     * it.
     */
    public static void getClient(ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.getClients(token).enqueue(new RetrofitBaseCallBack<ArrayList<Client>>() {
            @Override
            public void onResponse(ArrayList<Client> object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    /**
     * The reply is parsed as a ClientResponse, not a Client.
     */
    public static void setClient(int clientId, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        api.setNewClient(token, clientId).enqueue(new RetrofitBaseCallBack<ClientResponse>() {
            @Override
            public void onResponse(ClientResponse object, Error error) {
                listener.onApiResponse(object, error);
            }
        });
    }

    public static void updateClient(ClientUpdate update, ApiHandlerListener listener) {
        String token = "bearer " + Prefs.getString("token", "");
        Log.d("user Token", "token");
        ApiInterface api = ApiUtils.getApiClient();
        try {
            // Serialising first means a model that cannot be converted fails here, before anything
            // is sent.
            JSONObject jsonObject = GsonUtils.toJSON(update);
            Log.d("Client update", "" + jsonObject.toString());
            // The content type is given twice: as a string argument and as the media type of the
            // body.
            api.updateClient(token, "application/json", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).enqueue(new RetrofitBaseCallBack<Client>() {
                @Override
                public void onResponse(Client object, Error error) {
                    listener.onApiResponse(object, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On this path the listener runs at once on the calling thread, not later from a
            // network callback; e.getMessage() may be null.
            listener.onApiResponse(null, new Error(e.getMessage()));
        }

    }
}
