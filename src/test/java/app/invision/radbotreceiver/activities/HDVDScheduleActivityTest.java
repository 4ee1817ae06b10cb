package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

        JsonObject body = bodyOf("/api/humandetection/add");
        assertEquals(101, body.get("robotId").getAsInt());
        assertEquals("VD", body.get("type").getAsString());
        JsonObject timing = body.getAsJsonArray("timings").get(0).getAsJsonObject();
        assertEquals("[\"Fri\"]", timing.get("Day").toString());
        assertTrue(timing.get("Is24Hours").getAsBoolean());
        await(() -> activity.isFinishing());
        assertEquals("VD schedule updated Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScheduleWithoutTimesIsRefused() {
        click(activity.findViewById(R.id.tue));
        click(activity.findViewById(R.id.done));
        assertEquals("start time and end time cannot be empty", ((TextView) activity.findViewById(R.id.errorText)).getText().toString());
        settle();
        assertNull(server.last("/api/humandetection/add"));
    }
}
