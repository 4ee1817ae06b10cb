package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Detection limits of a response panel: type "HD" or "VD", with a count and a time limit.
 */
public class MetaData {

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("count")
    int count;

    @Expose
    @SerializedName("timeLimit")
    int timeLimit;

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }
}
