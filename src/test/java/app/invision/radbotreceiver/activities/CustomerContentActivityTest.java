/*
 * Checks robot 101's content list. It covers adding content with a gallery picture, editing a row,
 * deleting its schedule and then the content, and the form's checks with a failed save.
 * openCustomerContent opens the screen as the robot picker does, waits for its single row, and
 * lays out the list; row then returns that row. Dialogs are reached through ShadowDialog's latest
 * dialog, so the click that opens a dialog must come before each latestDialog call.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;

public class CustomerContentActivityTest extends ContentScreenTest {

    /** The content of robot 101 as the robot picker opens it, with its row laid out. */
    static ActivityController<CustomerContentActivity> openCustomerContent() {
        ActivityController<CustomerContentActivity> controller = Robolectric.buildActivity(CustomerContentActivity.class, pickedRobot(CustomerContentActivity.class)).setup();
        // The adapter gets its row from the eventsbyrobotId reply. The layout is needed because
        // the RecyclerView has no child views until laid out, and row reads child 0.
        await(() -> controller.get().adapter.getItemCount() == 1);
        layout(controller.get().customerContent);
        return controller;
    }

    /**
     * Valid only after openCustomerContent has laid out the list; before that, child 0 is null.
     */
    static View row(CustomerContentActivity activity) {
        return activity.customerContent.getChildAt(0);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void contentIsAddedWithAPictureFromTheGallery() throws Exception {
        CustomerContentActivity activity = openCustomerContent().get();
        assertEquals("robotId=101", server.last("/api/event/eventsbyrobotId").query);
        click(activity.findViewById(R.id.add_button));
        Dialog form = latestDialog();
        type(form, R.id.name, "Spring fair");
        EditText url = form.findViewById(R.id.url);
        url.requestFocus();
        url.setText("harbor.example/fair");

        click(form.findViewById(R.id.upload_image));
        ListView sources = ((AlertDialog) latestDialog()).getListView();
        // Picks item 1 of the source chooser, the gallery route this test covers.
        sources.performItemClick(null, 1, 1);
        // Delivers the picture file as the gallery result to the activity, which fills the form's
        // image.
        pickPicture(activity, pictureAnswer(pictureFile()));
        click(form.findViewById(R.id.upload_content));

        JsonObject added = JsonParser.parseString(awaitRequest("/api/event/events").body).getAsJsonObject();
        assertEquals("Spring fair", added.get("name").getAsString());
        assertEquals("http://harbor.example/fair", added.get("url").getAsString());
        assertEquals(101, added.get("robotId").getAsInt());
        assertEquals(7, added.get("clientId").getAsInt());
        // A long image string shows the picture was encoded into the body rather than left empty.
        assertTrue(added.get("image").getAsString().length() > 20);
        await(() -> "Event Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contentIsEditedAndDeletedWithOrWithoutItsSchedule() {
        CustomerContentActivity activity = openCustomerContent().get();
        click(row(activity).findViewById(R.id.edit));
        Dialog form = latestDialog();
        // The edit form opens filled with the row's current name.
        assertEquals("Winter sale", ((EditText) form.findViewById(R.id.name)).getText().toString());
        type(form, R.id.name, "Winter sale, last days");
        click(form.findViewById(R.id.upload_content));
        JsonObject edited = JsonParser.parseString(awaitRequest("/api/event/update").body).getAsJsonObject();
        assertEquals(801, edited.get("id").getAsInt());
        assertEquals("Winter sale, last days", edited.get("name").getAsString());

        click(row(activity).findViewById(R.id.delete));
        // The delete dialog offers two actions. delete_schedule sends the robot id with a
        // contentTimings array holding the event's id.
        click(latestDialog().findViewById(R.id.delete_schedule));
        JsonObject schedule = JsonParser.parseString(awaitRequest("/api/event/deleteeventschedule").body).getAsJsonObject();
        assertEquals(101, schedule.get("robotId").getAsInt());
        assertEquals(801, schedule.getAsJsonArray("contentTimings").get(0).getAsJsonObject().get("EventId").getAsInt());

        click(row(activity).findViewById(R.id.delete));
        click(latestDialog().findViewById(R.id.delete_event));
        // delete_event sends the event id as the query parameter Id.
        assertEquals("Id=801", awaitRequest("/api/event/delete").query);
    }

    @Test
    public void theFormRefusesEmptyFieldsAndSaysWhenTheSaveFails() {
        server.respond("POST", "/api/event/events", 500, "{\"Message\":\"Name already used\"}");
        CustomerContentActivity activity = openCustomerContent().get();
        click(activity.findViewById(R.id.add_button));
        Dialog form = latestDialog();
        EditText name = form.findViewById(R.id.name);
        EditText url = form.findViewById(R.id.url);

        // Each click stops at the first empty field in order, name before url, and sets that
        // field's error.
        click(form.findViewById(R.id.upload_content));
        assertEquals("Please Enter Event name", name.getError().toString());
        type(form, R.id.name, "Winter sale");
        click(form.findViewById(R.id.upload_content));
        assertEquals("Please Enter Url", url.getError().toString());
        type(form, R.id.url, "https://harbor.example/sale");
        click(form.findViewById(R.id.upload_content));
        await(() -> "Name already used".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal the form stays open, and its message is shown as a toast.
        assertTrue(form.isShowing());
    }
}
