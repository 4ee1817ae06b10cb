/*
 * Checks the tower controls page: its switches mirror the controls the stub server returns,
 * toggling one posts the whole set, and a user with read-only tower access cannot touch them. Each
 * test builds its page through controls(), which returns only once the server's values are
 * applied.
 */
package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.detailPage;
import static app.invision.radbotreceiver.HomeFixture.openDetails;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TowerControlsFragmentTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();

    private View controls() {
        // Page 3 of the details is Tower Controls. The tower_power switch turning on is the sign
        // that the server's controls have been applied.
        View view = detailPage(openDetails(openHome(), 0, 0), 3).getView();
        HomeFixture.await(() -> ((SwitchCompat) view.findViewById(R.id.tower_power)).isChecked());
        return view;
    }

    @Test
    public void switchesShowTheControlsAndAToggleSendsThemAll() {
        View view = controls();
        assertTrue(((SwitchCompat) view.findViewById(R.id.facial_switch)).isChecked());
        assertFalse(((SwitchCompat) view.findViewById(R.id.rad_door)).isChecked());
        assertEquals(R.drawable.empty, shadowOf(((android.widget.ImageView) view.findViewById(R.id.signals)).getDrawable()).getCreatedFromResId());
        ((SwitchCompat) view.findViewById(R.id.rad_door)).setChecked(true);
        HomeFixture.await(() -> fleet.server.last("/api/robot/updatecontrols") != null);
        JsonObject sent = JsonParser.parseString(fleet.server.last("/api/robot/updatecontrols").body).getAsJsonObject();
        assertTrue(sent.get("RadDoor").getAsBoolean());
        assertTrue(sent.get("TowerPower").getAsBoolean());
        assertEquals(101, sent.get("robotId").getAsInt());
    }

    @Test
    public void readAccessKeepsTheSwitchesFromBeingTouched() {
        // Overrides the signed-in user before the home screen opens, so the controls load with
        // towerAccess set to read.
        fleet.server.respond("GET", "/api/raduser/user", 200, "{\"id\":21,\"username\":\"guard\",\"clientId\":7,\"towerAccess\":\"read\",\"accessRoles\":[]}");
        View power = controls().findViewById(R.id.tower_power);
        // This is a down event at point 1, 1. The touch listener returning true means it consumes
        // the touch, so the switch never receives it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(shadowOf(power).getOnTouchListener().onTouch(power, down));
    }
}
