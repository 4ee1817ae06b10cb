/*
 * One language entry of a user; only its id can be read back, while the name, user id and default
 * flag can only be set.
 */
package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language of the user, sent back inside the user on update.
 */
public class Language {

    /**
     * The JSON key is languageId; the field stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("languageId")
    int languageid;

    @Expose
    @SerializedName("language")
    String language;

    @Expose
    @SerializedName("userId")
    int userID;

    /**
     * False when the key is absent.
     */
    @Expose
    @SerializedName("isDefault")
    boolean isDefault;

    public int getLanguageid() {
        return languageid;
    }

    public void setLanguageid(int languageid) {
        this.languageid = languageid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
