/*
 * Robolectric tests of the tower cards in the home screen's first spot. setUp makes the robots
 * answer one spot with robots 103, 101 and 102, where only 102 is pinned, then opens home and
 * takes that spot's card list. card lays the list out at a fixed size so every view holder exists.
 * The tests check order, pinning, human-detection broadcasts, the detection picture and navigation
 * from a card.
 */
package app.invision.radbotreceiver.adapters;

import static app.invision.radbotreceiver.HomeFixture.cards;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.shown;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.InitiateIntercomActivity;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.fragments.TowerDetailsFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TowerStatusAdapterTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();
    private TowerStatusActivity home;
    private RecyclerView cards;

    @Before
    public void setUp() {
        // The robots are sent out of order, as 103, 101 and 102, so the order the cards show comes
        // from the screen.
        fleet.server.respond("GET", "/api/client/GetClientRobots", 200, "[{\"spotName\":\"North Gate\",\"robots\":["
                + robot(103, "Lobby Tower", "Wally 180", false) + "," + robot(101, "Gate Tower", "Wally", false) + ","
                + robot(102, "Dock Tower", "ROSA", true) + "]}]");
        home = openHome();
        cards = cards(home, 0);
    }

    private static String robot(int id, String nick, String type, boolean pinned) {
        // Every robot gets the same temperature 30.7 and charge 64.9. Only id, nick, type and the
        // pinned flag differ.
        return "{\"id\":" + id + ",\"name\":\"SCOT-" + id + "\",\"robotNick\":\"" + nick + "\",\"robotType\":\"" + type
                + "\",\"robotTypeId\":1,\"temperature\":30.7,\"charge\":64.9,\"status\":\"on\",\"pintoTop\":" + pinned + "}";
    }

    private View card(int position) {
        // An exact 4000-pixel height leaves room for all three cards, so
        // findViewHolderForAdapterPosition finds each of them.
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 4000);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardsShowNickTemperatureAndChargeWithThePinnedFirstThenById() {
        // Pinned 102 comes first, then the rest by ascending id: 101, then 103.
        assertEquals("Dock Tower", text(card(0), R.id.title));
        assertEquals("Gate Tower", text(card(1), R.id.title));
        assertEquals("Lobby Tower", text(card(2), R.id.title));
        // 30.7 shows as 30 and 64.9 as 64, so the values are cut off, not rounded.
        assertEquals("30°C", text(card(1), R.id.temperature));
        assertEquals("64%", text(card(1), R.id.batteryPercentage));
    }

    @Test
    public void pinningATowerTellsTheServerAndMovesItUp() {
        // Position 2 holds 103, the last unpinned card.
        card(2).findViewById(R.id.pin_to_top).performClick();
        HomeFixture.await(() -> fleet.server.last("/api/robot/pintotop") != null);
        assertEquals("robotId=103&status=true", fleet.server.last("/api/robot/pintotop").query);
        // Once pinned, 103 joins the pinned group after 102, and its pin icon is flipped 180
        // degrees.
        assertEquals("Lobby Tower", text(card(1), R.id.title));
        assertEquals(180f, card(1).findViewById(R.id.pin_to_top).getRotationX(), 0);
    }

    @Test
    public void aHumanDetectionMarksTheCardFirstAndATapLoadsItsPicture() {
        // The broadcast names the spot, the robot id and the image to fetch later.
        home.sendBroadcast(new Intent("human_detection").setPackage(home.getPackageName())
                .putExtra("spot", "North Gate").putExtra("id", 103).putExtra("imageid", 9001));
        // Idling the main looper delivers the broadcast before the cards are read.
        shadowOf(Looper.getMainLooper()).idle();
        // A detected robot moves ahead of the pinned 102.
        assertEquals("Lobby Tower", text(card(0), R.id.title));
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.detection).getVisibility());
        card(0).findViewById(R.id.detection).performClick();
        HomeFixture.await(() -> fleet.server.last("/umbraco/api/RobotDetails/getcameradetails") != null);
        // The imageid extra is sent to the server as Id.
        assertEquals("Id=9001", fleet.server.last("/umbraco/api/RobotDetails/getcameradetails").query);
        assertTrue(((ExpandableLayout) card(0).findViewById(R.id.image_handler)).isExpanded());
    }

    @Test
    public void aCardOpensTheTowerDetailsAndItsIntercomTheCallScreen() {
        // The intercom button starts the call screen with the robot's name, SCOT-101.
        card(1).findViewById(R.id.intercom).performClick();
        Intent intercom = shadowOf(home).getNextStartedActivity();
        assertEquals(InitiateIntercomActivity.class.getName(), intercom.getComponent().getClassName());
        assertEquals("SCOT-101", intercom.getStringExtra("name"));
        card(1).performClick();
        // The card tap changes fragments in a queued transaction, so the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof TowerDetailsFragment);
    }

    @Test
    public void aDetectionPictureThatFailsLeavesTheButtonForAnotherTry() {
        // After the failed picture fetch, the detection button must reappear and the picture area
        // must stay collapsed.
        fleet.server.respond("GET", "/umbraco/api/RobotDetails/getcameradetails", 500, "{}");
        home.sendBroadcast(new Intent("human_detection").setPackage(home.getPackageName())
                .putExtra("spot", "North Gate").putExtra("id", 103).putExtra("imageid", 9001));
        shadowOf(Looper.getMainLooper()).idle();
        card(0).findViewById(R.id.detection).performClick();
        HomeFixture.await(() -> card(0).findViewById(R.id.detection).getVisibility() == View.VISIBLE);
        assertFalse(((ExpandableLayout) card(0).findViewById(R.id.image_handler)).isExpanded());
    }
}
