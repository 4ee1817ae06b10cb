/*
 * Gson model pairing a priority level, given as text, and a robot id with a list of
 * CallPriorityData, under the JSON keys data, priority and robotId.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CallPriorityUpdateModel {
    /**
     * Gson leaves this null when the JSON has no "data" key, so callers of getData must handle
     * null.
     */
    @SerializedName("data")
    @Expose
    ArrayList<CallPriorityData> data;

    @SerializedName("priority")
    @Expose
    String priority;

    @SerializedName("robotId")
    @Expose
    int robotId;

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public ArrayList<CallPriorityData> getData() {
        return data;
    }

    public void setData(ArrayList<CallPriorityData> data) {
        this.data = data;
    }
}
