/*
 * Edits the settings of one LED. The view is filled from the model passed to instantiateFragment,
 * and getData writes the current control values back into that model, creating one if none was
 * given. The inverted and highlight switches exclude each other, and the slider's progress 0..4
 * stands for brightness 1..5 in both directions.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.LEDModel;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LEDSettingsFragment extends BaseFragment {

    View mView;
    @BindView(R.id.displayText)
    EditText ledText;

    @BindView(R.id.inv_view)
    SwitchCompat invertedView;

    @BindView(R.id.highlight)
    SwitchCompat highlight;

    @BindView(R.id.flash)
    SwitchCompat flash;

    @BindView(R.id.led_power)
    SwitchCompat led_power;

    @BindView(R.id.brightness)
    SeekBar brightness;

    /**
     * getData changes this same object in place and returns it, so whoever passed it in sees the
     * edits.
     */
    LEDModel model;

    public static LEDSettingsFragment instantiateFragment(LEDModel model) {
        LEDSettingsFragment fragment = new LEDSettingsFragment();
        fragment.model = model;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_led_settings, null, false);
        setupComponents(mView);
        return mView;
    }

    @Override
    public void setupComponents(View view) {
        ButterKnife.bind(this, mView);
        // populateData runs before the listeners are attached, so loading a model with both
        // inverted and highlighted set leaves both switches checked instead of one clearing the
        // other.
        populateData();
        setupListeners(mView);
    }


    @Override
    public void setupListeners(View view) {

        invertedView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                // Turning inverted on clears highlight; that fires the highlight listener with
                // selected false, which does nothing, so the two listeners never loop.
                if (selected && highlight.isChecked()) {
                    highlight.setChecked(false);
                }
            }
        });

        highlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                if (selected && invertedView.isChecked()) {
                    invertedView.setChecked(false);
                }
            }
        });

        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Uses the same mapping as getData: progress 2 gives 10 + 5 = 15, then 15 / 5 = 3.
                // The result is only logged.
                double pr = (double)Math.round(progress *5) + 5;
                int display = (int)(pr/5);
                Log.d("progress","display "+display);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void populateData() {
        // With no model, the controls keep their layout defaults.
        if (model != null) {
            ledText.setText(model.getDisplayText());
            invertedView.setChecked(model.isInverted());
            highlight.setChecked(model.isHighlighted());
            flash.setChecked(model.isFlash());
            // The led_power switch is checked when the model's switchOn is true.
            led_power.setChecked(model.isSwitchOn());
            // Maps brightness 1..5 onto progress 0..4 (the slider's max), the scale getData reads
            // back as progress + 1: 1 → 0, 3 → 2, 5 → 4.
            int brightnessLevelInt = calculateProgress(model.getBrightness(), 1,5,4);

            brightness.setProgress(brightnessLevelInt);
        }
    }

    public LEDModel getData() {

        if (model == null) {
            model = new LEDModel();
        }
        // Surrounding whitespace is removed from the typed text before it is stored.
        String display = ledText.getText().toString().trim();
        boolean inv = invertedView.isChecked();
        boolean highlighted = highlight.isChecked();
        boolean _flash = flash.isChecked();
        boolean on = led_power.isChecked();

        int level = brightness.getProgress();

        model.setDisplayText(display);
        model.setFlash(_flash);
        model.setInverted(inv);
        model.setHighlighted(highlighted);
        model.setSwitchOn(on);
        // Turns progress back into brightness as progress + 1: progress 0 gives 5 / 5 = 1 and
        // progress 4 gives 25 / 5 = 5.
        double pr = (double)Math.round(level *5) + 5;
        level = (int)(pr/5);
        Log.d("progress",""+level);
        model.setBrightness(level);
        return model;
    }


    /**
     * Scales linearly from fromMin..fromMax onto 0..progressMax with integer division, which
     * rounds toward zero. With 1, 5 and 4 the span equals progressMax, so the result is actual -
     * 1, and a value below 1 gives a negative progress. Equal fromMin and fromMax would divide by
     * zero.
     */
    private int calculateProgress(int actual,int fromMin,int fromMax,int progressMax) {

        return (progressMax * (actual - fromMin)) / (fromMax - fromMin);

    }
}
