package app.invision.radbotreceiver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.utils.LocaleHelper;

/**
 * The drawer's "Settings": the app's display language, one of the languages the profile names
 * (English, French, Spanish). LocaleHelper keeps the choice and every screen's base context is
 * wrapped with it, so the home screen is opened again to show it.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Language codes in the order of the radio buttons.
     */
    static final String[] CODES = {"en", "fr", "es"};
    static final int[] BUTTONS = {R.id.language_english, R.id.language_french, R.id.language_spanish};

    RadioGroup languageGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    @Override
    public void setupComponents() {
        languageGroup = findViewById(R.id.language_group);
        String current = LocaleHelper.getLanguage(this);
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equals(current)) {
                languageGroup.check(BUTTONS[i]);
            }
        }
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.back_nav).setOnClickListener(v -> finish());
        languageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < BUTTONS.length; i++) {
                if (BUTTONS[i] == checkedId && !CODES[i].equals(LocaleHelper.getLanguage(this))) {
                    setLanguage(CODES[i]);
                }
            }
        });
    }

    /**
     * Keeps the language and opens the home screen anew in it; the screens left behind were drawn
     * in the old one.
     */
    public void setLanguage(String code) {
        LocaleHelper.setLocale(this, code);
        Intent intent = new Intent(this, TowerStatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
