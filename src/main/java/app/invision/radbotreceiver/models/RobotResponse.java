package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The robots of a client under "data". A missing "data" leaves the list null.
 */
public class RobotResponse {

    @Expose
    @SerializedName("data")
    ArrayList<Robot> robots;

    public ArrayList<Robot> getRobots() {
        return robots;
    }
}
