/*
 * Holds one picture string with a plain getter and setter; it has no Gson annotations.
 */
package app.invision.radbotreceiver.models;

public class PictureUtils {
    String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
