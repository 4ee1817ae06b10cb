package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of the client for the analytics filter. It parses the same member JSON as Guard.
 */
public class Member {

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("memberName")
    String memberName;

    public int getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
