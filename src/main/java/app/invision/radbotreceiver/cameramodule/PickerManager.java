package app.invision.radbotreceiver.cameramodule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * One picture being picked: asks for the permissions its source needs, sends the user to the
 * source app, then to the crop, and hands the cropped picture to the listener. TempActivity hosts
 * it and passes it the results.
 */
public abstract class PickerManager {
    /** Request code of the camera or gallery app. */
    public static final int REQUEST_PICK = 200;
    /** Request code of the permission request. */
    public static final int REQUEST_PERMISSIONS = 201;

    protected Activity activity;
    protected Uri mProcessingPhotoUri;
    protected PickerBuilder.onImageReceivedListener imageReceivedListener;

    public PickerManager(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    protected abstract void sendToExternalApp();

    protected String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public void pickPhotoWithPermission() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            sendToExternalApp();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    public void handlePermissionResult(int[] grantResults) {
        if (grantResults.length == 0) {
            activity.finish();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                activity.finish();
                return;
            }
        }
        sendToExternalApp();
    }

    /**
     * The picker's own file: the one the camera was told to write, or a new one in the app's
     * pictures folder.
     */
    public Uri getImageFile() {
        if (mProcessingPhotoUri != null) {
            return mProcessingPhotoUri;
        }
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = activity.getFilesDir();
        }
        return Uri.fromFile(new File(folder, "picture_" + System.currentTimeMillis() + ".jpg"));
    }

    public void setUri(Uri uri) {
        if (uri != null) {
            mProcessingPhotoUri = uri;
        }
    }

    /**
     * Starts the crop of the picture; its result comes back to TempActivity, so nothing is
     * returned here.
     */
    public Uri startCropActivity() {
        if (mProcessingPhotoUri == null) {
            activity.finish();
            return null;
        }
        File cropped = new File(activity.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(mProcessingPhotoUri, Uri.fromFile(cropped)).start(activity);
        return null;
    }

    public void handleCropResult(Intent result) {
        Uri cropped = UCrop.getOutput(result);
        if (cropped != null && imageReceivedListener != null) {
            imageReceivedListener.onImageReceived(cropped);
        }
        activity.finish();
    }
}
