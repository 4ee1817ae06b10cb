/*
 * Robolectric tests of the screen that assigns robots and locations to the guard with userId 31,
 * using TowersFleet's server. The list loads four rows: a Robots heading, one robot, a Locations
 * heading, and one location already assigned. Tapping a row's assign text posts the opposite of
 * its current state to updateentities. The label flips after a successful answer and stays as it
 * was when the server answers success false.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RobotAssignListActivityTest extends TowersFleet {

    private RecyclerView open() {
        // The userId extra is what the screen sends as the entities query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobotAssignListActivity.class).putExtra("userId", 31);
        RobotAssignListActivity activity = Robolectric.buildActivity(RobotAssignListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.towerList);
        await(() -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    /**
     * Reads one text view of a row, laying the row out first through row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void assignsARobotToTheGuard() {
        RecyclerView list = open();
        assertEquals("userId=31", server.last("/api/towermanagement/entities").query);
        assertEquals("Robots", text(list, 0, R.id.heading));
        assertEquals("Dock Tower", text(list, 1, R.id.userName));
        assertEquals("Locations", text(list, 2, R.id.heading));
        assertEquals("Unassign", text(list, 3, R.id.assignText));

        // Dock Tower starts unassigned, so the tap posts IsAssigned true with its entity name and
        // type ROBOT, and its label turns to Unassign.
        click(row(list, 1).findViewById(R.id.assignText));
        await(() -> text(list, 1, R.id.assignText).equals("Unassign"));
        JsonObject body = bodyOf("/api/towermanagement/updateentities");
        assertEquals(31, body.get("userId").getAsInt());
        assertEquals("SCOT-102", body.get("EntityName").getAsString());
        assertEquals("ROBOT", body.get("Type").getAsString());
        assertTrue(body.get("IsAssigned").getAsBoolean());
    }

    @Test
    public void aRefusedUpdateLeavesTheRowAsItWas() {
        // The refusal is set before opening. Tapping the assigned location posts IsAssigned false,
        // and after settle its label still reads Unassign.
        server.respond("POST", "/api/towermanagement/updateentities", 200, "{\"success\": false}");
        RecyclerView list = open();
        click(row(list, 3).findViewById(R.id.assignText));
        settle();
        assertEquals(false, bodyOf("/api/towermanagement/updateentities").get("IsAssigned").getAsBoolean());
        assertEquals("Unassign", text(list, 3, R.id.assignText));
    }
}
