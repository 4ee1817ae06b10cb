/*
 * Gson reads the timings list, and the setters let the same object carry an edited schedule back.
 * Each Timing turns its stored UTC times into local text when they are read.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Wally display schedule of a robot. A missing list stays null.
 */
public class WallyScheduleResponse {

    @Expose
    @SerializedName("robotId")
    int robotId;

    @Expose
    @SerializedName("timings")
    ArrayList<Timing> timings;

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<Timing> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<Timing> timings) {
        this.timings = timings;
    }
}
