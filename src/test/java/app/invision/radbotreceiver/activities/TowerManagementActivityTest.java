/*
 * A Robolectric test of the guard list. The screen asks the server for the members of client 7 and
 * lists two of them. Tapping a row opens that guard's robot assignments, with the user id passed
 * as an extra.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TowerManagementActivityTest extends TowersFleet {

    @Test
    public void listsTheClientsGuardsAndOpensOnesAssignments() {
        TowerManagementActivity activity = Robolectric.buildActivity(TowerManagementActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_list);
        // The list fills only after the members request for clientId=7 returns.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("clientId=7", server.last("/api/client/GetMembers").query);

        // Row 1 is user "sortiz". Tapping it must start RobotAssignListActivity with userId 32.
        View row = row(list, 1);
        assertEquals("sortiz", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        assertEquals("sam@harbor.example", ((TextView) row.findViewById(R.id.email)).getText().toString());
        click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RobotAssignListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getIntExtra("userId", 0));
    }
}
