/*
 * Robolectric tests of the call-priority list for robot 101, whose six rows mix section headers
 * with guards. @Before takes the ItemTouchHelper's callback out of the list by reflection, so
 * tests can call its drag hooks directly instead of simulating touches. A drag is
 * onSelectedChanged, then onMove, then clearView, and the saved order is only checked after
 * clearView ends the drag.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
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

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PriorityActivityTest extends TowersFleet {
    private RecyclerView list;
    private ItemTouchHelper.Callback drag;

    @Before
    public void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriorityActivity.class)
                .putExtra("id", 101).putExtra("nick", "Gate Tower").putExtra("name", "SCOT-101");
        PriorityActivity activity = Robolectric.buildActivity(PriorityActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.priority_list);
        // [Users, Sam Ortiz, High, Dana Reyes, Medium, Low]
        await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("robotId=101", server.last("/api/settings/callpriority").query);
        // mCallback is a private field of ItemTouchHelper. The helper is found as the list's first
        // item decoration, because that is how it attaches to a RecyclerView.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
    }

    /**
     * Laying out the position first makes a view holder exist for findViewHolderForAdapterPosition
     * to return.
     */
    private RecyclerView.ViewHolder holder(int position) {
        row(list, position);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Header rows show the title view and guard rows show userText; whichever is visible is taken
     * as the row's text.
     */
    private String text(int position) {
        TextView title = row(list, position).findViewById(R.id.title);
        TextView user = row(list, position).findViewById(R.id.userText);
        return title.getVisibility() == android.view.View.VISIBLE ? title.getText().toString() : user.getText().toString();
    }

    @Test
    public void aGuardDraggedIntoTheUsersSectionIsSaved() {
        // Moving position 3, the guard under High, onto position 2 puts it into the Users section,
        // which then holds both guards.
        RecyclerView.ViewHolder dana = holder(3);
        drag.onSelectedChanged(dana, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(list, dana, holder(2));
        drag.clearView(list, dana);

        // The save is a PUT for the USER priority listing both guards with positions: userId 32
        // first, then 31 at position 1.
        JsonObject body = bodyOf("/api/settings/updatecallpriority");
        assertEquals("PUT", server.last("/api/settings/updatecallpriority").method);
        assertEquals(101, body.get("robotId").getAsInt());
        assertEquals("USER", body.get("priority").getAsString());
        JsonArray data = body.getAsJsonArray("data");
        assertEquals(2, data.size());
        assertEquals(32, data.get(0).getAsJsonObject().get("userId").getAsInt());
        assertEquals(31, data.get(1).getAsJsonObject().get("userId").getAsInt());
        assertEquals(1, data.get(1).getAsJsonObject().get("position").getAsInt());
    }

    @Test
    public void nothingGoesAboveTheFirstHeaderAndHeadersStayPut() {
        // A guard cannot move above the first header, headers return movement flags of 0, and a
        // header cannot be moved onto a guard. The order stays as loaded, and no save is sent
        // after settle.
        assertFalse(drag.onMove(list, holder(1), holder(0)));
        assertEquals(0, drag.getMovementFlags(list, holder(2)));
        assertFalse(drag.onMove(list, holder(2), holder(3)));
        assertEquals("Users", text(0));
        assertEquals("Sam Ortiz", text(1));
        assertEquals("High", text(2));
        settle();
        assertNull(server.last("/api/settings/updatecallpriority"));
    }
}
