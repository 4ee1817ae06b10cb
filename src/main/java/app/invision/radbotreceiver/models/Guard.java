package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of the client, listed as a user or in a call priority list. It parses the same member
 * JSON as Member. type and headerName are list state of the app and are never read from or written
 * to JSON: type is 1 for a member and 0 for a section header made by the app.
 */
public class Guard {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("memberName")
    String memberName;

    @Expose
    @SerializedName("loginName")
    String loginName;

    @Expose
    @SerializedName("email")
    String email;

    transient int type = 1;

    transient String headerName;

    public int getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getEmail() {
        return email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
}
