/*
 * One location or robot record: name, nickname, type, creation time as text, id, member id, and
 * whether it is assigned. CreatedOn is kept as the raw JSON string and is never parsed. Each field
 * takes its value from the capitalized key given in @SerializedName.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TowerEntity {

    @Expose
    @SerializedName("EntityName")
    String entityName;

    @Expose
    @SerializedName("Type")
    String type;

    @Expose
    @SerializedName("EntityNickName")
    String entityNick;

    @Expose
    @SerializedName("CreatedOn")
    String createdOn;

    @Expose
    @SerializedName("Id")
    int id;


    @Expose
    @SerializedName("RobotMemberId")
    int robotMemberId;


    /**
     * The field isAssigned is exposed through isAssigned and setAssigned. A bean tool therefore
     * sees a property called "assigned", while Gson reads the key "IsAssigned".
     */
    @Expose
    @SerializedName("IsAssigned")
    boolean isAssigned;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRobotMemberId() {
        return robotMemberId;
    }

    public void setRobotMemberId(int robotMemberId) {
        this.robotMemberId = robotMemberId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityNick() {
        return entityNick;
    }

    public void setEntityNick(String entityNick) {
        this.entityNick = entityNick;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public boolean isAssigned() {
        return isAssigned;
    }

    public void setAssigned(boolean assigned) {
        isAssigned = assigned;
    }


}
