/*
 * Robolectric tests for the client picker, opened from the home screen's "Client" drawer entry.
 * setUp captures the intent home started and builds the picker from it. It then waits until the
 * second row is bound. Choosing a client returns RESULT_OK, stores that client's id on the app's
 * user, and once home receives the result, it loads that client's robots and shows the tower
 * status page. Tapping a row opens an edit dialog whose name is sent to the server, and the row
 * shows the name the server returns. A blank name is refused locally.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.clickMenu;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.fragments.TowerStatusFragment;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectClientActivityTest {
    /**
     * The rule supplies the scripted server as fleet.server and the home screen helpers.
     */
    @Rule
    public final HomeFixture fleet = new HomeFixture();
    private TowerStatusActivity home;
    private Intent request;
    private SelectClientActivity clients;

    @Before
    public void setUp() {
        home = openHome();
        clickMenu(home, "Client");
        // The started intent is kept so the result can later be delivered to home for that same
        // request.
        request = shadowOf(home).getNextStartedActivity();
        clients = Robolectric.buildActivity(SelectClientActivity.class, request).setup().get();
        HomeFixture.await(() -> client(1) != null);
    }

    /**
     * Returns the item view at an adapter position, or null while no holder is bound there. The
     * waits poll on that null.
     */
    private View client(int position) {
        RecyclerView list = clients.findViewById(R.id.client_list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void aChosenClientBecomesTheUsersAndHomeShowsItsTowers() {
        assertEquals("Riverside Mall", text(client(1), R.id.name_text));
        // Row 1 is "Riverside Mall". Its proceed button must set RESULT_OK and change the user's
        // client id to 8.
        client(1).findViewById(R.id.proceed_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clients).getResultCode());
        assertEquals(8, ((AppClass) home.getApplication()).getUser().getClientid());
        // The result is delivered to home by hand. Home must then request robots with clientId=8,
        // show the client's name, keep one back stack entry and show TowerStatusFragment.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        HomeFixture.await(() -> "clientId=8".equals(fleet.server.last("/api/client/GetClientRobots").query));
        assertEquals("Riverside Mall", text(home.getWindow().getDecorView(), R.id.client_name));
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(HomeFixture.shown(home) instanceof TowerStatusFragment);
    }

    @Test
    public void anEditedNameIsSavedAndTheRowShowsWhatCameBack() {
        // The scripted reply carries the new name, and the row must end up showing it.
        fleet.server.respond("POST", "/api/client/UpdateClients", 200, "{\"id\":7,\"name\":\"Harbor East\",\"email\":\"ops@harbor.example\"}");
        client(0).performClick();
        // The done button's root view is the dialog's whole view tree, and the name field is
        // looked up inside it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.done_button).getRootView();
        ((EditText) dialog.findViewById(R.id.name_text)).setText("Harbor East");
        dialog.findViewById(R.id.done_button).performClick();
        // Row 0 is looked up again on every poll, because rebinding may replace its view.
        HomeFixture.await(() -> client(0) != null && "Harbor East".equals(text(client(0), R.id.name_text)));
        assertEquals("Harbor East", JsonParser.parseString(fleet.server.last("/api/client/UpdateClients").body)
                .getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void anEmptyNameIsRefusedWithoutARequest() {
        client(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.done_button).getRootView();
        ((EditText) dialog.findViewById(R.id.name_text)).setText(" ");
        dialog.findViewById(R.id.done_button).performClick();
        assertEquals("Name Cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Harbor Logistics", ((EditText) dialog.findViewById(R.id.name_text)).getText().toString());
        assertNull(fleet.server.last("/api/client/UpdateClients"));
    }
}
