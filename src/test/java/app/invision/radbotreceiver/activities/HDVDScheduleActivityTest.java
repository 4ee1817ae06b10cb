/*
 * Checks the detection schedule screen for tower 101, opened with type VD, using TowersFleet's
 * server helpers. It also checks row deletion in TowerSettingsActivity. The type extra is shown as
 * the header, sent in the add body and used in the success toast. A schedule with days but no
 * times is refused locally without sending anything.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.invision.radbotreceiver.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HDVDScheduleActivityTest extends TowersFleet {
    private HDVDScheduleActivity activity;

    @Before
    public void open() {
        // The type extra VD is echoed in the header, the request body and the toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HDVDScheduleActivity.class)
                .putExtra("id", 101).putExtra("nick", "Gate Tower").putExtra("type", "VD");
        activity = Robolectric.buildActivity(HDVDScheduleActivity.class, intent).setup().get();
    }

    @Test
    public void addsAWholeDayVehicleDetectionSchedule() {
        assertEquals("VD", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        click(activity.findViewById(R.id.fri));
        click(activity.findViewById(R.id.is_24_hour));
        click(activity.findViewById(R.id.done));

        // The add body carries robotId, type and a timings array; one day with all day set gives
        // one timing.
        JsonObject body = bodyOf("/api/humandetection/add");
        assertEquals(101, body.get("robotId").getAsInt());
        assertEquals("VD", body.get("type").getAsString());
        JsonObject timing = body.getAsJsonArray("timings").get(0).getAsJsonObject();
        assertEquals("[\"Fri\"]", timing.get("Day").toString());
        // All day is sent as Is24Hours true on the timing.
        assertTrue(timing.get("Is24Hours").getAsBoolean());
        await(() -> activity.isFinishing());
        assertEquals("VD schedule updated Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScheduleWithoutTimesIsRefused() {
        click(activity.findViewById(R.id.tue));
        click(activity.findViewById(R.id.done));
        // The error is set during the click; settle then lets anything queued reach the server
        // before the check that nothing was sent.
        assertEquals("start time and end time cannot be empty", ((TextView) activity.findViewById(R.id.errorText)).getText().toString());
        settle();
        assertNull(server.last("/api/humandetection/add"));
    }

    @Test
    public void twoRowsDeletedBeforeTheFirstReplyAreBothRemoved() {
        // Two HD rows, Mon and Tue, so the settings list starts with two entries.
        server.respond("GET", "/api/humandetection/get", 200, "{\"robotId\": 101, \"type\": \"HD\", \"timings\": ["
                + "{\"Day\": [\"Mon\"], \"TimeFrom\": \"08:00\", \"TimeTo\": \"09:00\"}, {\"Day\": [\"Tue\"], \"TimeFrom\": \"10:00\", \"TimeTo\": \"11:00\"}]}");
        TowerSettingsActivity settings = Robolectric.buildActivity(TowerSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TowerSettingsActivity.class).putExtra("id", 101)).setup().get();
        await(() -> settings.hdAdapter.getItemCount() == 2);
        // The second row's view is held before any delete, so the second click still reaches the
        // Tue row however the list changes after the first delete.
        View second = row(settings.hdRecycler, 1);
        click(row(settings.hdRecycler, 0).findViewById(R.id.delete));
        click(second.findViewById(R.id.delete));
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/humandetection/deletedetection")).count() == 2);
        settle();
        // Both deletes went out before either reply came back, and once both replies arrive,
        // neither row is left.
        assertEquals(0, settings.hdAdapter.getItemCount());
    }
}
