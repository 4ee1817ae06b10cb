package app.invision.radbotreceiver.cameramodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts picking a picture, from the gallery or the camera, cropped, for the screen that asks:
 * the manager of the chosen source is held in GlobalHolder and TempActivity runs it.
 */
public class PickerBuilder {
    public static final int SELECT_FROM_GALLERY = 0;
    public static final int SELECT_FROM_CAMERA = 1;

    private final Activity activity;
    private final PickerManager pickerManager;

    public interface onImageReceivedListener {
        void onImageReceived(Uri imageUri);
    }

    public PickerBuilder(Activity activity, int type) {
        this.activity = activity;
        if (type == SELECT_FROM_CAMERA) {
            pickerManager = new CameraPickerManager(activity);
        } else {
            pickerManager = new GalleryPickerManager(activity);
        }
    }

    public PickerBuilder setOnImageReceivedListener(onImageReceivedListener listener) {
        pickerManager.imageReceivedListener = listener;
        return this;
    }

    public void start() {
        GlobalHolder.getInstance().setPickerManager(pickerManager);
        activity.startActivity(new Intent(activity, TempActivity.class));
    }
}
