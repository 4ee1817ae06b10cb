/*
 * Robolectric tests for the robot picker that the drawer opens in several modes. The mode is
 * passed as a boolean extra, and with no extra the screen is titled "LED Settings". For each mode,
 * the pick helper checks the title, waits for the client's two robots, taps the second one and
 * returns the intent that was started. The test then checks which screen each mode leads to and,
 * for one mode, the robot extras passed on.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectScotActivityTest extends TowersFleet {

    /** Opens the picker as the drawer does, with the mode's extra if any, and taps the second robot. */
    private Intent pick(String mode, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectScotActivity.class);
        // The extra is set to true only when a mode is given. A null mode leaves the intent bare.
        if (mode != null) intent.putExtra(mode, true);
        SelectScotActivity activity = Robolectric.buildActivity(SelectScotActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.scot_list);
        // The list is filled from the robot request made for clientId=7, and the test waits for
        // both rows.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("clientId=7", server.last("/api/robot/get").query);
        TextView dock = row(list, 1).findViewById(R.id.tower_name);
        assertEquals("Dock Tower", dock.getText().toString());
        // Tapping the tower name in row 1 ("Dock Tower") starts the next screen.
        click(dock);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachModeLeadsToItsScreenWithTheRobot() {
        // Call settings mode leads to PriorityActivity with id 102, nick "Dock Tower" and name
        // "SCOT-102". The other modes are checked only by their target class.
        Intent next = pick("callSettings", "Call Settings");
        assertEquals(PriorityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("id", 0));
        assertEquals("Dock Tower", next.getStringExtra("nick"));
        assertEquals("SCOT-102", next.getStringExtra("name"));
        assertEquals(TowerSettingsActivity.class.getName(), pick("towerSettings", "Tower Settings").getComponent().getClassName());
        assertEquals(CustomerContentActivity.class.getName(), pick("customerContent", "Customer Content").getComponent().getClassName());
        assertEquals(ResponsePanelActivity.class.getName(), pick("responsePanel", "Response Panel").getComponent().getClassName());
        assertEquals(LEDSettingsActivity.class.getName(), pick(null, "LED Settings").getComponent().getClassName());
    }
}
