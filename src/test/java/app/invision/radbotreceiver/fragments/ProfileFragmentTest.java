/*
 * Tests of the profile screen, opened from the home drawer's "My Profile" item before each test,
 * with HomeFixture answering and recording requests. They cover editing and saving the phone and
 * languages, validation that sends no request, and the photo flow: a source dialog, TempActivity,
 * a gallery result, a crop result and an upload, after which the app-wide user's image must point
 * at the new file. Activity results are fed in by hand through Robolectric shadows, in the order
 * the activities are started.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.clickMenu;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.shown;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.cameramodule.TempActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();
    /**
     * Both are set in setUp, so each test starts on a freshly opened profile.
     */
    private TowerStatusActivity home;
    private View profile;

    @Before
    public void setUp() {
        home = openHome();
        clickMenu(home, "My Profile");
        profile = shown(home).getView();
    }

    @Test
    public void theEditedPhoneAndLanguagesAreSaved() {
        // The default user is expected to be "guard" with English checked and phone +1 555 0100.
        assertEquals("guard", text(profile, R.id.userName));
        assertTrue(((CheckBox) profile.findViewById(R.id.chk_eng)).isChecked());
        EditText phone = profile.findViewById(R.id.phone);
        assertEquals("+1 555 0100", phone.getText().toString());
        // Edit mode enables the fields, and saving disables them again.
        profile.findViewById(R.id.edit_mode).performClick();
        assertTrue(phone.isEnabled());
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        phone.setText("+1 555 0199");
        ((CheckBox) profile.findViewById(R.id.chk_esp)).setChecked(true);
        // Saving posts updateuser; the Success toast appears only after the answer, so the sent
        // body is read once it shows. With Spanish checked, the second language entry must carry
        // id 3.
        profile.findViewById(R.id.save).performClick();
        HomeFixture.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = JsonParser.parseString(fleet.server.last("/api/raduser/updateuser").body).getAsJsonObject();
        assertEquals("+1 555 0199", sent.get("phoneNumber").getAsString());
        assertEquals(3, sent.getAsJsonArray("languages").get(1).getAsJsonObject().get("languageId").getAsInt());
        assertFalse(phone.isEnabled());
    }

    @Test
    public void noLanguageOrAnEmptyPhoneIsRefusedWithoutARequest() {
        ((CheckBox) profile.findViewById(R.id.chk_eng)).setChecked(false);
        profile.findViewById(R.id.save).performClick();
        assertEquals("You have to Select Atleast one Language", ShadowToast.getTextOfLatestToast());
        ((CheckBox) profile.findViewById(R.id.chk_fr)).setChecked(true);
        ((EditText) profile.findViewById(R.id.phone)).setText(" ");
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.save).performClick();
        assertEquals(home.getString(R.string.required_field), ((EditText) profile.findViewById(R.id.phone)).getError().toString());
        assertNull(fleet.server.last("/api/raduser/updateuser"));
    }

    /**
     * Writes a real 8 by 8 PNG so the picker and cropper receive a readable image file.
     */
    private static File picture(File folder, String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        profile.findViewById(R.id.profile_image).performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the second source makes home start TempActivity, which is then built from that
        // same intent.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        TempActivity picker = Robolectric.buildActivity(TempActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // TempActivity starts the gallery pick for a result; feeding back a file Uri makes it
        // start the crop, whose result delivers the output Uri through UCrop.EXTRA_OUTPUT_URI.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(home.getCacheDir(), "face.png"))));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        File cropped = picture(home.getCacheDir(), "cropped.png");
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The upload is done once the app's user image ends with /images/guard-new.png, and the
        // request body must have an image field.
        HomeFixture.await(() -> ((AppClass) home.getApplication()).getUser().getImage().endsWith("/images/guard-new.png"));
        assertTrue(JsonParser.parseString(fleet.server.last("/api/raduser/updateprofileimage").body).getAsJsonObject().has("image"));
    }

    @Test
    public void leavingBeforeTheUploadIsAnsweredStillKeepsTheNewPhoto() throws Exception {
        profile.findViewById(R.id.profile_image).performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        TempActivity picker = Robolectric.buildActivity(TempActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(home.getCacheDir(), "face.png"))));
        // Delaying answers by 1.5 s makes the back press land before the upload reply, which must
        // still update the app-wide user.
        fleet.server.delay = 1500;
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture(home.getCacheDir(), "cropped.png"))));
        home.onBackPressed();
        HomeFixture.await(() -> ((AppClass) home.getApplication()).getUser().getImage().endsWith("/images/guard-new.png"));
    }
}
