/*
 * A Robolectric test of the language setting. Tapping French stores "fr", restarts the home screen
 * with a cleared task and finishes the settings screen. The test then shows that a new home screen
 * and a reopened settings screen both come up in French.
 */
package app.invision.radbotreceiver.activities;

import static app.invision.radbotreceiver.HomeFixture.menuItems;
import static app.invision.radbotreceiver.HomeFixture.openHome;
import static app.invision.radbotreceiver.HomeFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import app.invision.radbotreceiver.HomeFixture;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.utils.LocaleHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final HomeFixture fleet = new HomeFixture();

    @Test
    public void aPickedLanguageIsKeptAndEveryScreenOpensInIt() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(((RadioButton) settings.findViewById(R.id.language_english)).isChecked());
        // The French button takes effect on click, with no save step.
        settings.findViewById(R.id.language_french).performClick();
        assertEquals("fr", LocaleHelper.getLanguage(settings));
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(TowerStatusActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set on the restart intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        // A freshly opened home screen lists "Accueil" as its second menu item.
        assertEquals("Accueil", menuItems(openHome()).get(1));
        // Reopening settings shows a French title with French checked, so the choice was stored,
        // not just applied once.
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Paramètres", text(again.getWindow().getDecorView(), R.id.title));
        assertTrue(((RadioButton) again.findViewById(R.id.language_french)).isChecked());
    }
}
