package app.invision.radbotreceiver.cameramodule;

import android.app.Activity;
import android.content.Intent;

/**
 * Picker that lets the user choose a picture from the gallery; the chosen picture comes back as
 * the result's data.
 */
public class GalleryPickerManager extends PickerManager {

    public GalleryPickerManager(Activity activity) {
        super(activity);
    }

    @Override
    protected String[] getPermissions() {
        return new String[0];
    }

    @Override
    protected void sendToExternalApp() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }
}
