/*
 * Fills the six control fields of an LEDSettingsFragment from the inflated layout. Each id is
 * looked up and checked against its widget type, and a missing view or a wrong type fails at once
 * with the field name in the message. unbind clears all six fields and the target reference;
 * calling it again throws because the target is already null.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LEDSettingsFragment_ViewBinding implements Unbinder {
  private LEDSettingsFragment target;

  @UiThread
  public LEDSettingsFragment_ViewBinding(LEDSettingsFragment target, View source) {
    this.target = target;

    // The fragment's populateData and listeners read these fields, so they must be set before
    // setupComponents goes on; ButterKnife.bind sets them by building this object.
    target.ledText = Utils.findRequiredViewAsType(source, R.id.displayText, "field 'ledText'", EditText.class);
    target.invertedView = Utils.findRequiredViewAsType(source, R.id.inv_view, "field 'invertedView'", SwitchCompat.class);
    target.highlight = Utils.findRequiredViewAsType(source, R.id.highlight, "field 'highlight'", SwitchCompat.class);
    target.flash = Utils.findRequiredViewAsType(source, R.id.flash, "field 'flash'", SwitchCompat.class);
    target.led_power = Utils.findRequiredViewAsType(source, R.id.led_power, "field 'led_power'", SwitchCompat.class);
    target.brightness = Utils.findRequiredViewAsType(source, R.id.brightness, "field 'brightness'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LEDSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledText = null;
    target.invertedView = null;
    target.highlight = null;
    target.flash = null;
    target.led_power = null;
    target.brightness = null;
  }
}
