/*
 * Gson model grouping Guard lists by the JSON keys HIGH, MEDIUM, LOW and USER. Each list is left
 * null when its key is missing from the JSON, and the getters return the lists themselves, so a
 * caller's edits change this object.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PriorityResponse {
    @SerializedName("HIGH")
    @Expose
    ArrayList<Guard> highPriorityUsers;

    @SerializedName("MEDIUM")
    @Expose
    ArrayList<Guard> mediumPriorityUsers;

    @SerializedName("LOW")
    @Expose
    ArrayList<Guard> lowPriorityUsers;

    /**
     * The "USER" list is held apart from the three priority levels under its own key.
     */
    @SerializedName("USER")
    @Expose
    ArrayList<Guard> users;

    public ArrayList<Guard> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<Guard> users) {
        this.users = users;
    }

    public ArrayList<Guard> getHighPriorityUsers() {
        return highPriorityUsers;
    }

    public void setHighPriorityUsers(ArrayList<Guard> highPriorityUsers) {
        this.highPriorityUsers = highPriorityUsers;
    }

    public ArrayList<Guard> getMediumPriorityUsers() {
        return mediumPriorityUsers;
    }

    public void setMediumPriorityUsers(ArrayList<Guard> mediumPriorityUsers) {
        this.mediumPriorityUsers = mediumPriorityUsers;
    }

    public ArrayList<Guard> getLowPriorityUsers() {
        return lowPriorityUsers;
    }

    public void setLowPriorityUsers(ArrayList<Guard> lowPriorityUsers) {
        this.lowPriorityUsers = lowPriorityUsers;
    }
}
