/*
 * Gson reads an entry and its schedule into these fields, and the setters fill one for sending. id
 * has no setter, so an entry built in the app keeps id 0 unless code in this package sets the
 * field.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer content entry of a robot: a name, a picture and a link, with its schedule. image is a
 * URL when read and base64 when sent.
 */
public class RobotContent {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("robotId")
    int robotId;

    @Expose
    @SerializedName("clientId")
    int clientId;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("url")
    String url;

    /**
     * A single ContentSchedule under the plural key "contentSchedules". It stays null when absent
     * and has no setter.
     */
    @Expose
    @SerializedName("contentSchedules")
    ContentSchedule contentSchedules;

    public int getId() {
        return id;
    }

    public int getRobotId() {
        return robotId;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    /**
     * clientId can be set but has no getter to read it back.
     */
    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ContentSchedule getContentSchedules() {
        return contentSchedules;
    }
}
