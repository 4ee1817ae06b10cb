/*
 * Holds a robot id, a detection kind and a timing list; the id and kind can only be set, while the
 * timings can be read and set.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Human ("HD") or vehicle ("VD") detection schedule of a robot.
 */
public class HDVDSchedule {

    @Expose
    @SerializedName("robotId")
    int robotId;

    /**
     * Expected to be "HD" or "VD"; nothing here checks the value.
     */
    @Expose
    @SerializedName("type")
    String type;

    /**
     * Null when the key is absent; setTimings keeps the caller's list rather than a copy.
     */
    @Expose
    @SerializedName("timings")
    ArrayList<HDVDTimings> timings;

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<HDVDTimings> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<HDVDTimings> timings) {
        this.timings = timings;
    }
}
