/*
 * Holds the choices made in a filter dialog: a from time, a to time, a robot and a member.
 * getRobotSelection and getUserSelection turn the chosen robot or member into an id string, or
 * into "" when nothing is chosen. It carries no Gson annotations.
 */
package app.invision.radbotreceiver.models;

public class DialogFilterSelection {
    /**
     * The times start as "" rather than null, so callers can read them before anything is set.
     */
    String fromTime = "";
    String toTime = "";
    Robot robot;
    Member member;

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Robot getRobot() {
        return robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    /**
     * Turns the chosen robot into text: a robot whose id is 7 gives "7", and no robot gives "".
     */
    public String getRobotSelection(){
        if (robot == null)
            return "";
        return ""+robot.getId();
    }

    /**
     * Same rule for the member: its id as text, or "" when no member is chosen.
     */
    public String getUserSelection(){
        if (member == null)
            return "";
        return ""+member.getId();
    }
}
