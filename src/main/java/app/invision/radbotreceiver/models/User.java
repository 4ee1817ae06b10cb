package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user, with the client they work for and their rights. It is sent back whole to
 * update the user, so every field here goes out under the key it came in with. towerAccess is
 * null, "none", "read" or "write". A missing list stays null.
 */
public class User {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("username")
    String username;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("phoneNumber")
    String phoneNumber;

    @Expose
    @SerializedName("clientId")
    int clientid;

    @Expose
    @SerializedName("clientName")
    String clientName;

    @Expose
    @SerializedName("clientImage")
    String clientImage;

    @Expose
    @SerializedName("towerAccess")
    String towerAccess;

    @Expose
    @SerializedName("accessRoles")
    List<AccessRole> accessRoles;

    @Expose
    @SerializedName("languages")
    ArrayList<Language> languages;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getClientid() {
        return clientid;
    }

    public void setClientid(int clientid) {
        this.clientid = clientid;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientImage() {
        return clientImage;
    }

    public void setClientImage(String clientImage) {
        this.clientImage = clientImage;
    }

    public String getTowerAccess() {
        return towerAccess;
    }

    public List<AccessRole> getAccessRoles() {
        return accessRoles;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<Language> languages) {
        this.languages = languages;
    }
}
