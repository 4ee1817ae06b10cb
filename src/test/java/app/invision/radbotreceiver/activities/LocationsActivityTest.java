/*
 * Robolectric tests of the locations list, using the server from TowersFleet. @Before opens the
 * screen and waits for the two rows loaded for client 7. Each test then works through the add
 * dialog, a row's menu dialog or the adapter itself, and reads back the request bodies. Each
 * successful add, rename or delete is followed by a fresh listing. Tests therefore count
 * /api/robot/alllocations requests to know the list reloaded: one from opening, plus one per
 * change.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.LocationAdapter;
import app.invision.radbotreceiver.models.LocationResponse;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocationsActivityTest extends TowersFleet {
    private LocationsActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        list = activity.findViewById(R.id.location_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("clientId=7", server.last("/api/robot/alllocations").query);
    }

    /**
     * Counts every listing request so far, including the one made when the screen opened.
     */
    private int listings() {
        return (int) server.requests().stream().filter(r -> r.path.equals("/api/robot/alllocations")).count();
    }

    @Test
    public void addsALocationAndListsAgain() {
        click(activity.findViewById(R.id.add_location));
        // The latest dialog is the one the add button just showed; its fields are looked up on the
        // dialog, not on the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextLocation)).setText("East Yard");
        click(dialog.findViewById(R.id.btn_yes));

        assertEquals("East Yard", bodyOf("/api/robot/location").get("Name").getAsString());
        // The reload after the add is the second listing, and by then the dialog has been
        // dismissed.
        await(() -> listings() == 2);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renamesAndDeletesFromARowsMenu() {
        click(row(list, 0).findViewById(R.id.imageViewDots));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // North Gate may not be deleted.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_delete).getVisibility());
        EditText name = dialog.findViewById(R.id.editTextLocation);
        assertEquals("North Gate", name.getText().toString());
        name.setText("North Gate 2");
        click(dialog.findViewById(R.id.btn_update));
        // Rename posts to the same /api/robot/location path as add and is told apart by carrying
        // the row's Id, 1 for North Gate.
        assertEquals(1, bodyOf("/api/robot/location").get("Id").getAsInt());
        assertEquals("North Gate 2", bodyOf("/api/robot/location").get("Name").getAsString());
        await(() -> listings() == 2);

        assertEquals("Loading Dock", ((TextView) row(list, 1).findViewById(R.id.location)).getText().toString());
        click(row(list, 1).findViewById(R.id.imageViewDots));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        await(() -> server.last("/api/robot/deletelocation") != null);
        assertEquals("id=2", server.last("/api/robot/deletelocation").query);
        // The third listing follows opening, the rename and the delete; the delete passes the
        // row's id in the query.
        await(() -> listings() == 3);
    }

    @Test
    public void anEmptyNameIsRefused() {
        click(activity.findViewById(R.id.add_location));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_yes));
        // settle lets pending work run, so a request would show up here had the empty name been
        // sent.
        settle();
        // The refusal appears as an error on the name field, and no location request is made.
        assertEquals("Enter location here", ((EditText) dialog.findViewById(R.id.editTextLocation)).getError().toString());
        assertNull(server.last("/api/robot/location"));
    }

    @Test
    public void aRowMovedUpByANewListOpensItsOwnLocation() {
        // Laying out row 1 before the list changes means the Loading Dock row already exists when
        // animateTo moves it up to position 0. Its menu must then act on that item, id 2, and not
        // on what used to sit at position 0.
        row(list, 1);
        ArrayList<LocationResponse> dockOnly = new ArrayList<>();
        dockOnly.add(new Gson().fromJson("{\"Id\": 2, \"Name\": \"Loading Dock\", \"IsDeletable\": true}", LocationResponse.class));
        ((LocationAdapter) list.getAdapter()).animateTo(dockOnly);
        click(row(list, 0).findViewById(R.id.imageViewDots));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Loading Dock", ((EditText) dialog.findViewById(R.id.editTextLocation)).getText().toString());
        click(dialog.findViewById(R.id.btn_delete));
        await(() -> server.last("/api/robot/deletelocation") != null);
        assertEquals("id=2", server.last("/api/robot/deletelocation").query);
    }
}
