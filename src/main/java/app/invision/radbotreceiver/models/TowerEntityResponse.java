/*
 * Splits tower entities into two TowerEntity lists by JSON key: "LOCATION" fills locations and
 * "ROBOT" fills robots. An absent key leaves its list null, since neither getter substitutes an
 * empty list.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TowerEntityResponse {


    @Expose
    @SerializedName("LOCATION")
    ArrayList<TowerEntity> locations;

    @Expose
    @SerializedName("ROBOT")
    ArrayList<TowerEntity> robots;

    public ArrayList<TowerEntity> getRobots() {
        return robots;
    }

    public void setRobots(ArrayList<TowerEntity> robots) {
        this.robots = robots;
    }

    public ArrayList<TowerEntity> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<TowerEntity> locations) {
        this.locations = locations;
    }


}
