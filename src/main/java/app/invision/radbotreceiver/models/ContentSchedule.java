/*
 * Pairs a robot id with the timing entries of one content item; Gson fills both from JSON, and the
 * setters let the app build or change one.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The schedule of one customer content entry for a robot.
 */
public class ContentSchedule {

    @Expose
    @SerializedName("robotId")
    int robotId;

    /**
     * Null when the key is absent; the setter keeps the given list itself, not a copy, so later
     * changes to that list show here.
     */
    @Expose
    @SerializedName("contentTimings")
    ArrayList<ContentTimings> contentTimings;

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public ArrayList<ContentTimings> getContentTimings() {
        return contentTimings;
    }

    public void setContentTimings(ArrayList<ContentTimings> contentTimings) {
        this.contentTimings = contentTimings;
    }
}
