package app.invision.radbotreceiver.fragments;

import static app.invision.radbotreceiver.HomeFixture.await;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;

import app.invision.radbotreceiver.ContentScreenTest;

public class WallyPreviewFragmentTest extends ContentScreenTest {

    @Test
    public void showsTheChosenDisplayAndFollowsItsChangeWhileVisible() {
        WallyPreviewFragment fragment = host(WallyPreviewFragment.instantiateFragment(101));
        await(() -> fragment.config != null);
        assertEquals("robotId=101", server.last("/api/robot/getwalleyconfigbyrobotId").query);
        assertEquals(View.VISIBLE, fragment.textDisplay.getVisibility());
        assertEquals("Welcome to Harbor Logistics", fragment.textDisplay.getText().toString());
        assertEquals(Color.WHITE, fragment.textDisplay.getCurrentTextColor());

        server.respond("GET", "/api/robot/getwalleyconfigbyrobotId", 200,
                "{\"isSelected\":\"Image\",\"text\":\"\",\"color\":\"#FFFFFF\",\"image\":\"" + server.baseUrl() + "/images/wally.png\",\"video\":\"\"}");
        fragment.setUserVisibleHint(true);
        await(() -> fragment.imageDisplay.getVisibility() == View.VISIBLE);
        fragment.setUserVisibleHint(false);
        assertEquals(View.GONE, fragment.textDisplay.getVisibility());
    }
}
