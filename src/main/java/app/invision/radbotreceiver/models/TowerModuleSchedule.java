/*
 * Gson reads a robot's module timings into the list, and the setters fill the same object to send
 * a schedule back.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The tower module schedule of a robot. A missing list stays null.
 */
public class TowerModuleSchedule {

    /**
     * robotID has a setter but no getter, and it goes out under the key "robotId".
     */
    @Expose
    @SerializedName("robotId")
    int robotID;

    @Expose
    @SerializedName("robotModuleTimings")
    ArrayList<RobotModuleTiming> robotModuleTimings;

    public void setRobotID(int robotID) {
        this.robotID = robotID;
    }

    public ArrayList<RobotModuleTiming> getRobotModuleTimings() {
        return robotModuleTimings;
    }

    public void setRobotModuleTimings(ArrayList<RobotModuleTiming> robotModuleTimings) {
        this.robotModuleTimings = robotModuleTimings;
    }
}
