/*
 * Requests an OAuth token using the password grant, sending the credentials, device id and current
 * Firebase token, then passes the resulting token or error to the listener.
 */
package app.invision.radbotreceiver.api;

import app.invision.radbotreceiver.models.AuthToken;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Authenticates a user. The token request is sent without an Authorization header.
 */
public class AuthHandler {
    public static void authenticate(String username,String password,String deviceId,ApiHandlerListener listener){
        // enqueue runs the request asynchronously, so authenticate returns before the listener is
        // called.
        ApiUtils.getApiClient().getAuthToken(username,password,deviceId, FirebaseInstanceId.getInstance().getToken(),"password").enqueue(new RetrofitBaseCallBack<AuthToken>() {
            @Override
            public void onResponse(AuthToken object,Error error) {
                listener.onApiResponse(object,error);
            }
        });
    }
}
