/*
 * Robolectric tests of the picture picking flow. CameraUtils' dialog or a PickerBuilder starts
 * TempActivity. TempActivity asks for the camera permission, starts the capture intent with an
 * output URI, sends the shot through UCrop and hands the result to a listener. Robolectric only
 * records started activities, so each test builds them from their intents and feeds results back
 * by hand. The tests cover a full shot, permission refusal and grant, and the crop of the camera's
 * own file.
 */
package app.invision.radbotreceiver.cameramodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.utils.CameraUtils;

public class PickerManagerTest extends ContentScreenTest {

    /**
     * FileProvider keeps the folders it resolved first for the whole run, while Robolectric gives
     * each test new ones: the camera's folder is kept the same for every test.
     */
    @Before
    public void keepOneExternalFolder() {
        // A fixed absolute path means every test resolves the same external folder.
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get("target/external-files").toAbsolutePath());
    }

    @Test
    public void aCameraShotIsCroppedCompressedAndReadyToSend() throws Exception {
        // With the permission granted up front, the picker goes straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        String[] picked = new String[1];
        // Item 0 of the dialog that follows is clicked. The listener keeps the final file path in
        // a one-element array so the lambda can set it.
        CameraUtils.showImageDialog(host, path -> picked[0] = path);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        // pickPicture answers the camera and crop steps. The temporary activity then finishes.
        TempActivity temp = pickPicture(host, pictureAnswer(pictureFile()));
        assertTrue(temp.isFinishing());
        assertNotNull(picked[0]);
        assertTrue(new File(picked[0]).length() > 0);
        // getFileToByte returns text that decodes as MIME Base64 to non-empty bytes.
        assertTrue(Base64.getMimeDecoder().decode(CameraUtils.getFileToByte(picked[0])).length > 0);
    }

    private static TempActivity startCameraPicker(Host host, String[] picked) {
        new PickerBuilder(host, PickerBuilder.SELECT_FROM_CAMERA).setOnImageReceivedListener(uri -> picked[0] = uri.toString()).start();
        TempActivity temp = Robolectric.buildActivity(TempActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Without the permission granted, the picker first asks for it under REQUEST_PERMISSIONS.
        assertEquals(PickerManager.REQUEST_PERMISSIONS, shadowOf(temp).getLastRequestedPermission().requestCode);
        return temp;
    }

    @Test
    public void theCameraAsksForItsPermissionARefusalClosesThePickerAGrantOpensTheCamera() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        String[] picked = new String[1];
        String[] camera = {Manifest.permission.CAMERA};

        TempActivity refused = startCameraPicker(host, picked);
        // A refusal closes the picker without calling the listener.
        refused.onRequestPermissionsResult(PickerManager.REQUEST_PERMISSIONS, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertNull(picked[0]);

        // A second picker on the same host is answered with a grant and must start the image
        // capture intent.
        TempActivity granted = startCameraPicker(host, picked);
        granted.onRequestPermissionsResult(PickerManager.REQUEST_PERMISSIONS, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(granted).getNextStartedActivity().getAction());
    }

    @Test
    public void theCameraWritesToTheAppsOwnFileWhichGoesThroughTheCrop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        new PickerBuilder(host, PickerBuilder.SELECT_FROM_CAMERA).start();
        TempActivity temp = Robolectric.buildActivity(TempActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent camera = shadowOf(temp).getNextStartedActivityForResult().intent;
        // The camera is handed an output URI to write into. The test writes the picture there in
        // the camera's place.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        byte[] shot = Files.readAllBytes(pictureFile().toPath());
        try (OutputStream out = temp.getContentResolver().openOutputStream(output)) {
            out.write(shot);
        }
        // The result carries no data, because the picture is read from the output URI.
        shadowOf(temp).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(temp).getNextStartedActivityForResult().intent;
        // The crop must start from the same URI the camera wrote.
        assertEquals(output, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // Only create is run. By then the crop must have set RESULT_OK, and its output must match
        // the shot byte for byte.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertArrayEquals(shot, Files.readAllBytes(Paths.get(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath())));
    }
}
