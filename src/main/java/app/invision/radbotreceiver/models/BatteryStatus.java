/*
 * Gson model of battery and sensor readings taken from JSON keys such as ScotStatus, Voltage and
 * TempUnit. It is plain data except for two getters. getScotStatus narrows its float to an int,
 * and getEstimatedTimeToChange passes the raw time text through AppUtils.getHoursandMinutes.
 */
package app.invision.radbotreceiver.models;

import app.invision.radbotreceiver.utils.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatteryStatus {
    @SerializedName("ScotStatus")
    @Expose
    float scotStatus;

    @SerializedName("TimeToChange")
    @Expose
    String timeToChange;

    @SerializedName("Status")
    @Expose
    String status;

    @SerializedName("LastBatteryChange")
    @Expose
    String lastBatteryChange;

    @SerializedName("CompartmentTemperature")
    @Expose
    float compartmentTemperature;

    @SerializedName("PCAreaTemperature")
    @Expose
    float pcAreaTemperature;

    @SerializedName("GyroAlert")
    @Expose
    boolean gyroAlert;

    @SerializedName("Gyro")
    @Expose
    float gyro;

    @SerializedName("Voltage")
    @Expose
    float voltage;

    /**
     * The unit is kept as text beside the two temperature fields; this class does no conversion
     * with it.
     */
    @SerializedName("TempUnit")
    @Expose
    String tempUnit;

    /**
     * The cast truncates toward zero, so 87.9 becomes 87 and -0.5 becomes 0. The stored float
     * keeps its fraction.
     */
    public int getScotStatus() {
        return (int) scotStatus;
    }

    /**
     * The setter takes a float even though the getter returns an int, so a value set here and read
     * back loses its fraction.
     */
    public void setScotStatus(float scotStatus) {
        this.scotStatus = scotStatus;
    }

    /**
     * Returns the raw text exactly as received; getEstimatedTimeToChange gives the converted form.
     */
    public String getTimeToChange() {

        return timeToChange;

    }

    public void setTimeToChange(String timeToChange) {
        this.timeToChange = timeToChange;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastBatteryChange() {
        return lastBatteryChange;
    }

    public void setLastBatteryChange(String lastBatteryChange) {
        this.lastBatteryChange = lastBatteryChange;
    }

    public float getCompartmentTemperature() {
        return compartmentTemperature;
    }

    public void setCompartmentTemperature(float compartmentTemperature) {
        this.compartmentTemperature = compartmentTemperature;
    }

    public float getPcAreaTemperature() {
        return pcAreaTemperature;
    }

    public void setPcAreaTemperature(float pcAreaTemperature) {
        this.pcAreaTemperature = pcAreaTemperature;
    }

    public boolean isGyroAlert() {
        return gyroAlert;
    }

    public void setGyroAlert(boolean gyroAlert) {
        this.gyroAlert = gyroAlert;
    }

    public float getGyro() {
        return gyro;
    }

    public void setGyro(float gyro) {
        this.gyro = gyro;
    }

    /**
     * The result depends entirely on AppUtils.getHoursandMinutes; the stored timeToChange is left
     * unchanged.
     */
    public String getEstimatedTimeToChange(){
       return AppUtils.getHoursandMinutes(timeToChange);
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }
}
