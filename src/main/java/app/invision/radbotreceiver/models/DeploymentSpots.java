package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A deployment spot and the robots placed there. A missing "robots" leaves the list null.
 */
public class DeploymentSpots {

    @Expose
    @SerializedName("spotName")
    String spotName;

    @Expose
    @SerializedName("robots")
    ArrayList<Robot> robots;

    public String getSpotName() {
        return spotName;
    }

    public ArrayList<Robot> getRobots() {
        return robots;
    }
}
