package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The LED message schedule of a robot. A missing "timings" leaves the list null.
 */
public class LEDSchedule {

    @Expose
    @SerializedName("robotId")
    int robotID;

    @Expose
    @SerializedName("timings")
    ArrayList<Timings> timings;

    public int getRobotID() {
        return robotID;
    }

    public void setRobotID(int robotID) {
        this.robotID = robotID;
    }

    public ArrayList<Timings> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<Timings> timings) {
        this.timings = timings;
    }
}
