/*
 * A see-through activity that hosts one pick flow for the shared PickerManager. onCreate takes the
 * manager from GlobalHolder, points it at this activity and starts the pick-with-permission flow.
 * The permission, pick and crop callbacks that come back here are passed on to the manager. Any
 * result other than RESULT_OK closes the activity without telling the listener. GlobalHolder must
 * already hold a PickerManager before this activity starts.
 */
package app.invision.radbotreceiver.cameramodule;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

public class TempActivity extends AppCompatActivity {

    PickerManager pickerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is see-through, so the calling screen stays visible while the camera or
        // gallery runs.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        pickerManager = GlobalHolder.getInstance().getPickerManager();
        // This must come before the pick call, so that requests started by the manager report back
        // to this activity.
        pickerManager.setActivity(this);
        pickerManager.pickPhotoWithPermission();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        switch (requestCode) {
            // camera / picker result
            case PickerManager.REQUEST_PICK: {
                Uri uri;
                // Gallery picks return the URI in the intent data. A camera shot can return a null
                // intent, so the manager's own file URI is used instead.
                if (result != null) uri = result.getData();
                else uri = pickerManager.getImageFile();
                pickerManager.setUri(uri);
                Uri newUri = pickerManager.startCropActivity();
                // If there is no URI or no listener, the activity stays open, for example to wait
                // for the UCrop.REQUEST_CROP result below.
                if (newUri != null && pickerManager.imageReceivedListener != null) {
                    pickerManager.imageReceivedListener.onImageReceived(newUri);
                    finish();
                }
                break;
            }

            // crop result
            case UCrop.REQUEST_CROP: {
                if (result != null) {
                    pickerManager.handleCropResult(result);
                } else {
                    // A crop result with no intent has nothing to hand on, so the activity just
                    // closes.
                    finish();
                }
                break;
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions request code
        if (requestCode == PickerManager.REQUEST_PERMISSIONS)
            pickerManager.handlePermissionResult(grantResults);
        else
            finish();
    }
}
