/*
 * Snapshot of tower control state: a numeric towerControls value, switches for battery door, rad
 * door, tower power, facial recognition and emergency, and a list of per-door states. Gson fills
 * each field from the key named in its @SerializedName. An absent boolean key reads as false, and
 * an absent "RobotDoors" leaves the list null.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TowerControls {

    @Expose
    @SerializedName("TowerControls")
    int towerControls;

    @Expose
    @SerializedName("BatteryDoor")
    boolean batteryDoor;

    @Expose
    @SerializedName("RadDoor")
    boolean radDoor;

    @Expose
    @SerializedName("TowerPower")
    boolean towerPower;

    @Expose
    @SerializedName("Facial")
    boolean facial;

    @Expose
    @SerializedName("IsEmergency")
    boolean isEmergency;

    @Expose
    @SerializedName("RobotDoors")
    ArrayList<RobotDoors> robotDoors;

    public ArrayList<RobotDoors> getRobotDoors() {
        return robotDoors;
    }

    public void setRobotDoors(ArrayList<RobotDoors> robotDoors) {
        this.robotDoors = robotDoors;
    }

    public int getTowerControls() {
        return towerControls;
    }

    public void setTowerControls(int towerControls) {
        this.towerControls = towerControls;
    }

    public boolean isRadDoor() {
        return radDoor;
    }

    public void setRadDoor(boolean radDoor) {
        this.radDoor = radDoor;
    }

    public boolean isTowerPower() {
        return towerPower;
    }

    public void setTowerPower(boolean towerPower) {
        this.towerPower = towerPower;
    }

    public boolean isBatteryDoor() {
        return batteryDoor;
    }

    public void setBatteryDoor(boolean batteryDoor) {
        this.batteryDoor = batteryDoor;
    }

    public boolean isFacial() {
        return facial;
    }

    public void setFacial(boolean facial) {
        this.facial = facial;
    }

    public boolean isEmergency() {
        return isEmergency;
    }

    public void setEmergency(boolean emergency) {
        isEmergency = emergency;
    }


}
