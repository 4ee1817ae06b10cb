/*
 * Wraps a list response: Gson fills robotContents from the "data" array and count from "count".
 * Nothing ties count to the list size. A missing "count" leaves 0, and a missing "data" leaves the
 * list null.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RobotContentResponse {

    @Expose
    @SerializedName("data")
    ArrayList<RobotContent> robotContents;

    @Expose
    @SerializedName("count")
    int count;

    public ArrayList<RobotContent> getRobotContents() {
        return robotContents;
    }

    public void setRobotContents(ArrayList<RobotContent> robotContents) {
        this.robotContents = robotContents;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
