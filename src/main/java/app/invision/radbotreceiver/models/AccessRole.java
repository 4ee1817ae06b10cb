package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One module permission of the signed-in user. access is the level, e.g. "write"; modulesId is 0
 * when the key is absent.
 */
public class AccessRole {

    @Expose
    @SerializedName("modulesId")
    int modulesId;

    @Expose
    @SerializedName("access")
    String access;

    public int getModulesId() {
        return modulesId;
    }

    public String getAccess() {
        return access;
    }
}
