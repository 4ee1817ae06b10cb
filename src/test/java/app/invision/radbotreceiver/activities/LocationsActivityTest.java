package app.invision.radbotreceiver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationsActivityTest extends TowersFleet {
    private LocationsActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        list = activity.findViewById(R.id.location_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("clientId=7", server.last("/api/robot/alllocations").query);
    }

    private int listings() {
        return (int) server.requests().stream().filter(r -> r.path.equals("/api/robot/alllocations")).count();
    }

    @Test
    public void addsALocationAndListsAgain() {
        activity.findViewById(R.id.add_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextLocation)).setText("East Yard");
        dialog.findViewById(R.id.btn_yes).performClick();

        assertEquals("East Yard", bodyOf("/api/robot/location").get("Name").getAsString());
        waitFor(() -> listings() == 2);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renamesAndDeletesFromARowsMenu() {
        row(list, 0).findViewById(R.id.imageViewDots).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // North Gate may not be deleted.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_delete).getVisibility());
        EditText name = dialog.findViewById(R.id.editTextLocation);
        assertEquals("North Gate", name.getText().toString());
        name.setText("North Gate 2");
        dialog.findViewById(R.id.btn_update).performClick();
        assertEquals(1, bodyOf("/api/robot/location").get("Id").getAsInt());
        assertEquals("North Gate 2", bodyOf("/api/robot/location").get("Name").getAsString());
        waitFor(() -> listings() == 2);

        assertEquals("Loading Dock", ((TextView) row(list, 1).findViewById(R.id.location)).getText().toString());
        row(list, 1).findViewById(R.id.imageViewDots).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor(() -> server.last("/api/robot/deletelocation") != null);
        assertEquals("id=2", server.last("/api/robot/deletelocation").query);
        waitFor(() -> listings() == 3);
    }

    @Test
    public void anEmptyNameIsRefused() {
        activity.findViewById(R.id.add_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals("Enter location here", ((EditText) dialog.findViewById(R.id.editTextLocation)).getError().toString());
        assertNull(server.last("/api/robot/location"));
    }
}
