package app.invision.radbotreceiver.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A location of the client. The "Id" and "Name" keys are those the app sends to the same location
 * endpoint. isDeletable is false, not null, when the key is absent. Two locations are equal when
 * their id, name and deletable flag are.
 */
public class LocationResponse {

    @Expose
    @SerializedName("Id")
    Integer id;

    @Expose
    @SerializedName("Name")
    String name;

    @Expose
    @SerializedName("IsDeletable")
    Boolean isDeletable = false;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getIsDeletable() {
        return isDeletable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LocationResponse))
            return false;
        LocationResponse that = (LocationResponse) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name)
                && Objects.equals(isDeletable, that.isDeletable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, isDeletable);
    }
}
