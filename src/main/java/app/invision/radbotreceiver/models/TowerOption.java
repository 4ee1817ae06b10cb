package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tower module that can be scheduled. The keys are the ones RobotModuleTiming uses for a module.
 */
public class TowerOption {

    @Expose
    @SerializedName("ModuleId")
    int id;

    @Expose
    @SerializedName("ModuleName")
    String moduleName;

    public int getId() {
        return id;
    }

    public String getModuleName() {
        return moduleName;
    }
}
