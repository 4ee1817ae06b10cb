package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Scrolling of the LED messages. Its keys are lower case like ScrollString's; speed is 0 when
 * absent.
 */
public class Scroll {

    @Expose
    @SerializedName("switchon")
    boolean switchOn;

    @Expose
    @SerializedName("speed")
    int speed;

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
