/*
 * Plain holder for one door of a robot: ids, name and open state. It has no annotations, so its
 * fields map to JSON keys spelled exactly like them ("Id", "DoorName", and so on). A Gson instance
 * set to require @Expose skips them all.
 */
package app.invision.radbotreceiver.models;

public class RobotDoors {

    int Id;
    int RobotId;
    private String DoorName;
    private boolean DoorOpen;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getRobotId() {
        return RobotId;
    }

    public void setRobotId(int robotId) {
        RobotId = robotId;
    }

    public String getDoorName() {
        return DoorName;
    }

    public void setDoorName(String doorName) {
        DoorName = doorName;
    }

    public boolean isDoorOpen() {
        return DoorOpen;
    }

    public void setDoorOpen(boolean doorOpen) {
        DoorOpen = doorOpen;
    }


}
