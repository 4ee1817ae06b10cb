/*
 * Holds a single success flag; with no annotations, Gson matches it to the key "success".
 */
package app.invision.radbotreceiver.models;

public class UpdateResponse {

    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
