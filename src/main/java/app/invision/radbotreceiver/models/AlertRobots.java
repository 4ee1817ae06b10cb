package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A robot with its alerts under "data". The list is null when the key is absent; an entry made in
 * the app for a new robot has none.
 */
public class AlertRobots {

    @Expose
    @SerializedName("robotId")
    int robotId;

    @Expose
    @SerializedName("robotName")
    String robotName;

    @Expose
    @SerializedName("data")
    ArrayList<Alert> data;

    @Expose
    @SerializedName("isVisited")
    boolean isVisited;

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public ArrayList<Alert> getData() {
        return data;
    }

    public boolean isVisited() {
        return isVisited;
    }

    public void setVisited(boolean isVisited) {
        this.isVisited = isVisited;
    }
}
