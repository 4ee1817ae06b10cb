/*
 * Checks the schedule screen reached from a customer content row. It opens with the event's
 * message filled in and refuses to send without start and end times. Once 24 hours is chosen it
 * posts the schedule for robot 101 and closes, after which the content screen fetches its event
 * list again.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.await;
import static app.invision.radbotreceiver.HomeFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.invision.radbotreceiver.ContentScreenTest;
import app.invision.radbotreceiver.R;

public class AddEventScheduleActivityTest extends ContentScreenTest {

    @Test
    public void anEventIsScheduledOnceItsTimesAreGivenAndTheListIsFetchedAgain() {
        ActivityController<CustomerContentActivity> content = CustomerContentActivityTest.openCustomerContent();
        click(CustomerContentActivityTest.row(content.get()).findViewById(R.id.add_schedule));
        AddEventScheduleActivity activity = Robolectric.buildActivity(AddEventScheduleActivity.class,
                shadowOf(content.get()).getNextStartedActivity()).setup().get();
        assertEquals("Winter sale", activity.message.getText().toString());

        // Picking Saturday alone leaves the times empty, so done shows the error and no request
        // reaches validateeventschedule.
        click(activity.sat);
        click(activity.findViewById(R.id.done));
        assertEquals("start time and end time cannot be empty", activity.errorText.getText().toString());
        assertNull(server.last("/api/event/validateeventschedule"));

        // After is24Hour is ticked, the same done goes through to addeventschedule.
        click(activity.is24Hour);
        click(activity.findViewById(R.id.done));
        JsonObject added = JsonParser.parseString(awaitRequest("/api/event/addeventschedule").body).getAsJsonObject();
        assertEquals(101, added.get("robotId").getAsInt());
        JsonObject timing = added.getAsJsonArray("contentTimings").get(0).getAsJsonObject();
        assertEquals(801, timing.get("EventId").getAsInt());
        assertEquals("Winter sale", timing.get("EventName").getAsString());
        // Day is a JSON array of short day names; Saturday alone gives ["Sat"].
        assertEquals("[\"Sat\"]", timing.get("Day").toString());
        await(activity::isFinishing);

        // A count of 2 eventsbyrobotId requests proves that resuming fetched the list again after
        // the first fetch on opening.
        content.pause().resume();
        await(() -> server.requests().stream().filter(r -> r.path.equals("/api/event/eventsbyrobotId")).count() == 2);
    }
}
