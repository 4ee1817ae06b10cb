/*
 * Robolectric tests for the tower settings screen of robot 101. Each test opens it with id, nick
 * and name, and waits for the settings loaded by robot id. The tests save edited fields and check
 * the update body, and choose alert recipients in a dialog and send them with the settings. They
 * delete a module schedule and a human detection schedule, and check that the add buttons start
 * the schedule screens with the right extras.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TowerSettingsActivityTest extends TowersFleet {
    private TowerSettingsActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TowerSettingsActivity.class)
                .putExtra("id", 101).putExtra("nick", "Gate Tower").putExtra("name", "SCOT-101");
        activity = Robolectric.buildActivity(TowerSettingsActivity.class, intent).setup().get();
        // The settings field is set once the settings request for robotId=101 has answered, and
        // every test relies on that loaded state.
        await(() -> activity.settings != null);
        assertEquals("robotId=101", server.last("/api/settings/getsettings").query);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savesTheEditedSettings() {
        // The loaded fixture shows medium sensitivity, Celsius and one alert recipient, "Dana
        // Reyes".
        assertEquals("Gate Tower", text(R.id.tower_alias));
        assertEquals(R.id.meduim, activity.sensitivityGroup.getCheckedRadioButtonId());
        assertEquals(R.id.celcius, activity.temperatureGroup.getCheckedRadioButtonId());
        assertEquals("Dana Reyes", text(R.id.selectedUsers));

        ((EditText) activity.findViewById(R.id.tower_alias)).setText(" Gate Tower East ");
        click(activity.findViewById(R.id.fehrenhit));
        click(activity.findViewById(R.id.low));
        click(activity.findViewById(R.id.battery_door));
        click(activity.findViewById(R.id.bt_save));

        // Fahrenheit maps to "F", low sensitivity to "low" and the battery door check to true. Pin
        // is sent as "0000" though this test never edits it.
        JsonObject body = bodyOf("/api/settings/updatesettings");
        assertEquals(101, body.get("RobotId").getAsInt());
        assertEquals("Gate Tower East", body.get("RobotNickName").getAsString());
        assertEquals("F", body.get("TemperatureUnit").getAsString());
        assertEquals("low", body.get("Sensitivity").getAsString());
        assertTrue(body.get("BatteryDoor").getAsBoolean());
        assertEquals("0000", body.get("Pin").getAsString());
        await(() -> "Settings Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void choosesAlertRecipientsSavedWithTheSettings() {
        // The recipients dialog loads alert recipients for robotId=101. Picking row 1 adds a
        // second recipient, so the summary reads "Dana Reyes + 1 others".
        click(activity.findViewById(R.id.selectedUsers));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView recipients = dialog.findViewById(R.id.recipients_recycler);
        await(() -> recipients.getAdapter().getItemCount() == 2);
        assertEquals("robotId=101", server.last("/api/client/GetAlertRecipient").query);
        click(row(recipients, 1));
        click(dialog.findViewById(R.id.done));
        assertEquals("Dana Reyes + 1 others", text(R.id.selectedUsers));

        click(activity.findViewById(R.id.bt_save));
        // The saved Users array holds both recipients, and the added one has id 32.
        JsonArray users = bodyOf("/api/settings/updatesettings").getAsJsonArray("Users");
        assertEquals(2, users.size());
        assertEquals(32, users.get(1).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void deletesAModuleAndADetectionSchedule() {
        RecyclerView modules = activity.findViewById(R.id.module_recycler);
        RecyclerView hd = activity.findViewById(R.id.hd_recycler);
        // Detection schedules are fetched twice, once with type HD and once with type VD. Only one
        // module row and one human detection row are listed.
        await(() -> modules.getAdapter().getItemCount() == 1 && hd.getAdapter().getItemCount() == 1);
        assertEquals("LED", ((TextView) row(modules, 0).findViewById(R.id.message)).getText().toString());
        assertEquals("Human Detection", ((TextView) row(hd, 0).findViewById(R.id.message)).getText().toString());
        assertEquals(Set.of("robotId=101&type=HD", "robotId=101&type=VD"), server.requests().stream()
                .filter(r -> r.path.equals("/api/humandetection/get")).map(r -> r.query).collect(Collectors.toSet()));

        // Deleting the module sends the whole listed timing for robot 101, including its TimeFrom
        // of "20:00".
        click(row(modules, 0).findViewById(R.id.delete));
        await(() -> modules.getAdapter().getItemCount() == 0);
        JsonObject module = bodyOf("/api/towermanagement/deletetowermoduleschedule");
        assertEquals(101, module.get("robotId").getAsInt());
        assertEquals("20:00", module.getAsJsonArray("robotModuleTimings").get(0).getAsJsonObject().get("TimeFrom").getAsString());

        // Deleting the detection row sends type HD and that timing's five days.
        click(row(hd, 0).findViewById(R.id.delete));
        await(() -> hd.getAdapter().getItemCount() == 0);
        JsonObject detection = bodyOf("/api/humandetection/deletedetection");
        assertEquals("HD", detection.get("type").getAsString());
        assertEquals(5, detection.getAsJsonArray("timings").get(0).getAsJsonObject().getAsJsonArray("Day").size());
    }

    @Test
    public void itsButtonsOpenTheScheduleScreens() {
        // The VD add button opens HDVDScheduleActivity with type "VD" and id 101. The tower
        // options button passes the nick on to TowerOptionsScheduleActivity.
        click(activity.findViewById(R.id.add_schedule_vd));
        Intent vd = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HDVDScheduleActivity.class.getName(), vd.getComponent().getClassName());
        assertEquals("VD", vd.getStringExtra("type"));
        assertEquals(101, vd.getIntExtra("id", 0));
        click(activity.findViewById(R.id.add_tower_options));
        Intent options = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TowerOptionsScheduleActivity.class.getName(), options.getComponent().getClassName());
        assertEquals("Gate Tower", options.getStringExtra("nick"));
    }
}
