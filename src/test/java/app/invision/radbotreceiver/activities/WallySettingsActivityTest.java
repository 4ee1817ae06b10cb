/*
 * Robolectric tests of the Wally display settings screen, against the fleet server that
 * ContentScreenTest provides. The screen lists the client's wally robots, loads the chosen robot's
 * config, and posts the chosen text, colour, picture or video to addwalley. openWallySettings
 * waits until the config and its one-item schedule have loaded, so each test starts from the first
 * robot's display. Picture tests go through the picker and crop with pickPicture. Video tests
 * answer the gallery intent directly and set the content resolver's cursor. Assertions read the
 * screen's package-visible fields and the last request recorded for each path.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.WallyConfig;

public class WallySettingsActivityTest extends ContentScreenTest {

    /** The Wally screen as the drawer opens it, with the first robot's display loaded. */
    static ActivityController<WallySettingsActivity> openWallySettings() {
        // setup runs the activity through create, start and resume, so its loading requests go out
        // here.
        ActivityController<WallySettingsActivity> controller = Robolectric.buildActivity(WallySettingsActivity.class).setup();
        WallySettingsActivity activity = controller.get();
        // The config arrives in the background. The schedule adapter holding one item shows that
        // the loaded data has also been bound to the list.
        await(() -> activity.config != null && activity.wallyScheduleAdapter.getItemCount() == 1);
        return controller;
    }

    @Test
    public void textAndColourAreSavedForTheChosenRobot() {
        WallySettingsActivity activity = openWallySettings().get();
        // Robots are asked for with type=wally for client 7. The two that come back fill the robot
        // spinner.
        assertEquals("clientId=7&type=wally", server.last("/api/client/GetClientRobots").query);
        assertEquals(2, activity.spinnerRobot.getAdapter().getCount());
        // The config is requested for the first robot in the list, 101.
        assertEquals("robotId=101", server.last("/api/robot/getwalleyconfigbyrobotId").query);
        assertEquals("Welcome to Harbor Logistics", activity.textViewTablet.getText().toString());

        activity.editTextTextForTablet.setText("Gate closes at six");
        // The colour list must be measured and laid out before getChildAt can return its swatches.
        layout(activity.recyclerViewTextColors);
        // Picks the second swatch, whose colour the post below must carry.
        click(activity.recyclerViewTextColors.getChildAt(1).findViewById(R.id.buttonColor));
        click(activity.buttonSave);

        JsonObject posted = JsonParser.parseString(awaitRequest("/api/robot/addwalley").body).getAsJsonObject();
        assertEquals(101, posted.get("robotId").getAsInt());
        assertEquals("Gate closes at six", posted.get("text").getAsString());
        assertEquals("#e53935", posted.get("color").getAsString());
        // isSelected names the chosen display type. With Text chosen, no imageLink key is sent at
        // all.
        assertEquals("Text", posted.get("isSelected").getAsString());
        assertFalse(posted.has("imageLink"));
        // A successful save finishes the screen once the server has answered.
        await(activity::isFinishing);
    }

    /** The screen for its first robot, with a picture picked from the gallery for the image type. */
    private static WallySettingsActivity openWithAPicturePicked() throws Exception {
        // The permissions are granted up front, so the picker goes on without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WallySettingsActivity activity = openWallySettings().get();
        // Position 1 is the image type. Its section appears only after the spinner's listener
        // runs, hence the wait.
        activity.spinnerType.setSelection(1);
        await(() -> activity.linearLayoutImage.getVisibility() == View.VISIBLE);

        click(activity.textViewUploadImage);
        // pickPicture answers the picker and the crop. Its temporary activity finishing means the
        // picture has been handed back to this screen.
        assertTrue(pickPicture(activity, pictureAnswer(pictureFile())).isFinishing());
        return activity;
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedAndSent() throws Exception {
        WallySettingsActivity activity = openWithAPicturePicked();
        assertTrue(activity.localImage);
        click(activity.buttonSave);

        JsonObject posted = JsonParser.parseString(awaitRequest("/api/robot/addwalley").body).getAsJsonObject();
        assertEquals("Image", posted.get("isSelected").getAsString());
        // The length bound only checks that picture data, not an empty value, was attached.
        assertTrue(posted.get("imageLink").getAsString().length() > 20);
    }

    @Test
    public void aFailedSaveSaysSoAndStays() {
        // The 500 answer's Message must become the toast. The screen must stay open, and no
        // schedule post may follow the failed save.
        server.respond("POST", "/api/robot/addwalley", 500, "{\"Message\":\"Robot unreachable\"}");
        WallySettingsActivity activity = openWallySettings().get();
        click(activity.buttonSave);
        await(() -> "Robot unreachable".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(server.last("/api/robot/addwallyschedule"));
    }

    @Test
    public void aPictureForOneRobotIsNotSentForTheNextRobotChosen() throws Exception {
        WallySettingsActivity activity = openWithAPicturePicked();
        WallyConfig first = activity.config;
        activity.spinnerRobot.setSelection(1);
        // Loading the next robot replaces config with a new object, so an identity comparison
        // detects the reload.
        await(() -> activity.config != first);
        click(activity.buttonSave);

        JsonObject posted = JsonParser.parseString(awaitRequest("/api/robot/addwalley").body).getAsJsonObject();
        assertEquals(102, posted.get("robotId").getAsInt());
        // The picture picked for robot 101 must not be posted with robot 102's settings.
        assertFalse(posted.has("imageLink"));
    }

    @Test
    public void aConfigWithoutAColourIsShownAndSaved() {
        // This config has no color key. The screen must still show its text and save it.
        server.respond("GET", "/api/robot/getwalleyconfigbyrobotId", 200,
                "{\"isSelected\": \"Text\", \"text\": \"Mind the gap\", \"image\": \"\", \"video\": \"\"}");
        WallySettingsActivity activity = openWallySettings().get();
        assertEquals("Mind the gap", activity.textViewTablet.getText().toString());
        click(activity.buttonSave);
        JsonObject posted = JsonParser.parseString(awaitRequest("/api/robot/addwalley").body).getAsJsonObject();
        assertEquals("Mind the gap", posted.get("text").getAsString());
    }

    @Test
    public void aConfigWithoutPictureOrVideoLetsTheNextRobotLoad() {
        // This config has no image or video keys. Switching robot and then choosing the video type
        // must still work.
        server.respond("GET", "/api/robot/getwalleyconfigbyrobotId", 200,
                "{\"isSelected\": \"Text\", \"text\": \"Mind the gap\", \"color\": \"#FFFFFF\"}");
        WallySettingsActivity activity = openWallySettings().get();
        WallyConfig first = activity.config;
        activity.spinnerRobot.setSelection(1);
        await(() -> activity.config != first);
        activity.spinnerType.setSelection(2);
        await(() -> activity.linearLayoutVideo.getVisibility() == View.VISIBLE);
    }

    /** Picks a video for the Video type; the gallery app answers with an item of its own provider. */
    private static WallySettingsActivity pickVideo(WallySettingsActivity activity) {
        // Position 2 of the type spinner is video.
        activity.spinnerType.setSelection(2);
        await(() -> activity.linearLayoutVideo.getVisibility() == View.VISIBLE);
        click(activity.textViewUploadVideo);
        // The gallery answers with a content URI of its own provider. Unless a cursor is set, no
        // file path can be found for it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/video/7")));
        return activity;
    }

    @Test
    public void aVideoPickWithoutAFilePathChangesNothing() {
        // With no cursor to supply a _data path, the pick leaves localVideo false.
        assertFalse(pickVideo(openWallySettings().get()).localVideo);
    }

    /** Clicks save and checks that it stops with a message and posts nothing. */
    private void saveStopsUnread(WallySettingsActivity activity) {
        click(activity.buttonSave);
        // The save must stop before posting and show this message, and the screen must stay open.
        await(() -> "The picked file could not be read".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(server.last("/api/robot/addwalley"));
    }

    @Test
    public void aPickedVideoThatCannotBeReadStopsTheSave() {
        WallySettingsActivity activity = openWallySettings().get();
        RoboCursor gallery = new RoboCursor();
        // A _data column whose path does not exist makes the pick count as local, but the file
        // cannot be read when saving.
        gallery.setColumnNames(Collections.singletonList("_data"));
        gallery.setResults(new Object[][]{{"/storage/emulated/0/Movies/gone.mp4"}});
        shadowOf(activity.getContentResolver()).setCursor(gallery);
        assertTrue(pickVideo(activity).localVideo);
        saveStopsUnread(activity);
    }

    @Test
    public void aPickedPictureGoneBySaveTimeStopsTheSave() throws Exception {
        WallySettingsActivity activity = openWithAPicturePicked();
        // imageUrl is the picked file's path. Deleting it after the pick makes it unreadable at
        // save time.
        assertTrue(new File(activity.imageUrl).delete());
        saveStopsUnread(activity);
    }
}
