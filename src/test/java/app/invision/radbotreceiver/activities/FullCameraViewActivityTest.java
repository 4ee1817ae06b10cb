/*
 * Opens the front camera full screen from a camera tab hosted in CallsHostActivity. It checks the
 * video url built with a fetched token, the title, paging from the full-screen view, and that a
 * failed token fetch plays nothing. openCameraTab points ApiConstants' image and video bases at
 * the test server before the fragment loads. openFront clicks the front camera and builds the
 * full-screen activity from the intent that click started.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import app.invision.radbotreceiver.CallsFleet;
import app.invision.radbotreceiver.CallsHostActivity;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.fragments.CameraViewFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C6: a camera opened full screen from the camera tab, with its video token. */
@RunWith(RobolectricTestRunner.class)
public class FullCameraViewActivityTest {
    @Rule public CallsFleet fleet = new CallsFleet();
    private CallsHostActivity host;

    @Before
    public void openCameraTab() {
        // These ApiConstants fields are static and are set before the fragment is shown, so every
        // url the camera code builds points to the test server.
        ApiConstants.CAMERA_IMAGES_URL = fleet.server.baseUrl() + "/images/";
        ApiConstants.VIDEO_BASE_URL = fleet.server.baseUrl() + "/media_api/video_content?";
        host = Robolectric.buildActivity(CallsHostActivity.class).setup().get();
        // Builds the camera fragment for tower SCOT-101 with id 101 and shows it in the host.
        Fragment camera = CameraViewFragment.instantiateFragment("SCOT-101", 101, 1, "Gate Tower", true);
        host.show(camera);
    }

    private FullCameraViewActivity openFront() {
        host.findViewById(R.id.front_container).performClick();
        Intent full = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FullCameraViewActivity.class, full).setup().get();
    }

    @Test
    public void playsTheCameraWithItsTokenAndPagesThroughTheTab() {
        FullCameraViewActivity full = openFront();
        VideoView video = full.findViewById(R.id.camera_view_imageview);
        await(() -> shadowOf(video).getVideoPath() != null);
        // The path is the video base with the tower name, the camera name "front", gParam and the
        // token from VideoLinkAuthentication appended.
        assertEquals(fleet.server.baseUrl() + "/media_api/video_content?scotName=SCOT-101&camName=front&gParam=52&token=stand-in-video-token",
                shadowOf(video).getVideoPath());
        assertEquals("SCOT-101 ( front )", ((TextView) full.findViewById(R.id.title)).getText().toString());

        full.findViewById(R.id.BT_page1).performClick();
        // Page button 1 sends the tower name with camera=1, and its prompt reads Paging once the
        // reply arrives.
        assertEquals("robotId=SCOT-101&camera=1", fleet.request("/api/page/Initiate").query);
        await(() -> ((TextView) full.findViewById(R.id.page_prompt1)).getText().toString().equals("Paging"));
    }

    @Test
    public void aFailedTokenFetchPlaysNothing() {
        fleet.server.respond("GET", "/api/call/VideoLinkAuthentication", 500, "{\"Message\":\"No video\"}");
        FullCameraViewActivity full = openFront();
        // Waits for the token request, then settle delivers its 500 reply; no video path gets set.
        fleet.request("/api/call/VideoLinkAuthentication");
        fleet.settle();
        assertNull(shadowOf((VideoView) full.findViewById(R.id.camera_view_imageview)).getVideoPath());
    }
}
