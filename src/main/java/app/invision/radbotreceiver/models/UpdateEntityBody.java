package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that assigns an entity to a user or takes it away. The entity keys are TowerEntity's.
 */
public class UpdateEntityBody {

    @Expose
    @SerializedName("userId")
    int userId;

    @Expose
    @SerializedName("EntityName")
    String entityName;

    @Expose
    @SerializedName("Type")
    String type;

    @Expose
    @SerializedName("IsAssigned")
    boolean isAssigned;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAssigned() {
        return isAssigned;
    }

    public void setAssigned(boolean isAssigned) {
        this.isAssigned = isAssigned;
    }
}
