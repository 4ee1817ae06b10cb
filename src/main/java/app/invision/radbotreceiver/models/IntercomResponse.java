package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The video session of an intercom or paging call. The session id is also read under "sessionid",
 * the key the incoming call push uses. callType is e.g. "video" or "audio", in any case.
 */
public class IntercomResponse {

    @Expose
    @SerializedName(value = "sessionId", alternate = {"sessionid"})
    String sessionId;

    @Expose
    @SerializedName("token")
    String token;

    @Expose
    @SerializedName("callType")
    String callType;

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getCallType() {
        return callType;
    }
}
