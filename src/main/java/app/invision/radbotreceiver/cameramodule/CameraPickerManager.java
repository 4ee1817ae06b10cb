/*
 * Takes a picture with the device camera by launching the image-capture activity and telling it to
 * write into a file that this class creates first. The URI of that file is kept in
 * mProcessingPhotoUri, so the result handler can find the image even when the returned intent has
 * no data. On Android N and later, the file is a new JPEG in the app's external pictures folder,
 * shared through a FileProvider, because plain file URIs cannot be passed to other apps there.
 * Older versions use the inherited getImageFile().
 */
package app.invision.radbotreceiver.cameramodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.invision.radbotreceiver.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraPickerManager extends PickerManager {

    public CameraPickerManager(Activity activity) {
        super(activity);
    }

    @Override
    protected void sendToExternalApp(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI is stored before launching, so it is ready when the result arrives.
        mProcessingPhotoUri = getImageFileCompat();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mProcessingPhotoUri);
        // camera request code
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    private Uri getImageFileCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // createTempFile adds random digits between this prefix and ".jpg", so two shots in
            // the same second still get different names.
            String imageFileName = activity.getString(R.string.app_name)+new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
            Uri photoURI;
            File storageDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IUGO Messaging");
            // mkdir creates only this last folder inside the app's external pictures directory.
            if (!storageDir.exists())
                storageDir.mkdir();
            try {
                File image = File.createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",         /* suffix */
                        storageDir      /* directory */
                );
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                photoURI = FileProvider.getUriForFile(activity, "app.invision.radbotreceiver.provider", image);

                Log.d("File uri", image.getAbsolutePath());

                return photoURI;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This is reached only when createTempFile threw, so the caller gets null.
            return null;
        } else {
            return getImageFile();
        }
    }
}
