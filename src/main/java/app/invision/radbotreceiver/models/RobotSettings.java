/*
 * Carries a robot's configuration as exchanged in JSON: identity and location, temperature unit
 * and alert thresholds, gyro alert bounds, sensitivity, tower and door switches, facial
 * recognition, user list and access credentials. Every field except wifiMode has @Expose with an
 * explicit key, so Java names can differ from JSON keys (robotNick is "RobotNickName",
 * gyroAlertStart is "GyroAlertFrom"). All getters and setters pass values straight through, except
 * getSettingsUsers.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RobotSettings {

    @Expose
    @SerializedName("RobotId")
    int robotId;

    @Expose
    @SerializedName("RobotName")
    String robotName;

    @Expose
    @SerializedName("RobotNickName")
    String robotNick;

    @Expose
    @SerializedName("TemperatureUnit")
    String tempUnit;

    @Expose
    @SerializedName("BatteryTemperatureAlert")
    double batteryTempAlert;

    @Expose
    @SerializedName("BatteryStatusAlert")
    double batteryStatusAlert;

    /**
     * Start of the gyro alert range; gyroAlertEnd is the end. The class stores both as given and
     * does not order them.
     */
    @Expose
    @SerializedName("GyroAlertFrom")
    double gyroAlertStart;

    @Expose
    @SerializedName("GyroAlertTo")
    double gyroAlertEnd;

    @Expose
    @SerializedName("Sensitivity")
    String sensitivity;

    @Expose
    @SerializedName("TowerPower")
    boolean towerPower;

    @Expose
    @SerializedName("BatteryDoor")
    boolean batteryDoor;

    @Expose
    @SerializedName("Facial")
    boolean facial;

    @Expose
    @SerializedName("Users")
    ArrayList<SettingsUser> settingsUsers;

    @Expose
    @SerializedName("LocationName")
    String LocationName;

    @Expose
    @SerializedName("LocationId")
    int locationID;

    /**
     * Password and PIN are plain strings in the same object as the other settings, so any Gson
     * serialization of this object includes them.
     */
    @Expose
    @SerializedName("Password")
    String password;

    @Expose
    @SerializedName("Pin")
    String pin;

    @SerializedName("WifiMode")
    boolean wifiMode;

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public String getRobotNick() {
        return robotNick;
    }

    public void setRobotNick(String robotNick) {
        this.robotNick = robotNick;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public double getBatteryTempAlert() {
        return batteryTempAlert;
    }

    public void setBatteryTempAlert(double batteryTempAlert) {
        this.batteryTempAlert = batteryTempAlert;
    }

    public double getBatteryStatusAlert() {
        return batteryStatusAlert;
    }

    public void setBatteryStatusAlert(double batteryStatusAlert) {
        this.batteryStatusAlert = batteryStatusAlert;
    }

    public double getGyroAlertStart() {
        return gyroAlertStart;
    }

    public void setGyroAlertStart(double gyroAlertStart) {
        this.gyroAlertStart = gyroAlertStart;
    }

    public double getGyroAlertEnd() {
        return gyroAlertEnd;
    }

    public void setGyroAlertEnd(double gyroAlertEnd) {
        this.gyroAlertEnd = gyroAlertEnd;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLocationID() {
        return locationID;
    }

    public void setLocationID(int locationID) {
        this.locationID = locationID;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    /**
     * Never returns null: a missing "Users" key yields a fresh empty list. Items added to that
     * list are not kept, because the field stays null until setSettingsUsers is called.
     */
    public ArrayList<SettingsUser> getSettingsUsers() {
        return settingsUsers!=null?settingsUsers:new ArrayList<>();
    }

    public void setSettingsUsers(ArrayList<SettingsUser> settingsUsers) {
        this.settingsUsers = settingsUsers;
    }

    public boolean isWifiMode() {
        return wifiMode;
    }

    public void setWifiMode(boolean wifiMode) {
        this.wifiMode = wifiMode;
    }
}
