/*
 * Gson wrapper holding the list of MetaData found under the JSON key "MetaData".
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Meta {
    @SerializedName("MetaData")
    @Expose
    ArrayList<MetaData> metaData;

    /**
     * Returns the held list itself, so changes a caller makes to it show here; it is null if the
     * key was absent.
     */
    public ArrayList<MetaData> getMetaData() {
        return metaData;
    }

    public void setMetaData(ArrayList<MetaData> metaData) {
        this.metaData = metaData;
    }
}
