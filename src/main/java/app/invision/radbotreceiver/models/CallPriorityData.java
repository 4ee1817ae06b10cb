package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user's place in a call priority list, sent inside CallPriorityUpdateModel's "data".
 */
public class CallPriorityData {

    @Expose
    @SerializedName("userId")
    int userId;

    @Expose
    @SerializedName("position")
    int position;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
