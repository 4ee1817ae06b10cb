/*
 * Connects a TowerControlsFragment to the views of its layout and later releases them. The
 * constructor looks up one image view and five switches by id in the given root and stores each,
 * cast to its declared type, on the fragment's field; a required view that is absent makes the
 * lookup fail. unbind sets those same fields back to null.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TowerControlsFragment_ViewBinding implements Unbinder {
  private TowerControlsFragment target;

  @UiThread
  public TowerControlsFragment_ViewBinding(TowerControlsFragment target, View source) {
    this.target = target;

    target.signals = Utils.findRequiredViewAsType(source, R.id.signals, "field 'signals'", ImageView.class);
    target.radDoors = Utils.findRequiredViewAsType(source, R.id.rad_door, "field 'radDoors'", SwitchCompat.class);
    target.towerPower = Utils.findRequiredViewAsType(source, R.id.tower_power, "field 'towerPower'", SwitchCompat.class);
    target.batteryDoor = Utils.findRequiredViewAsType(source, R.id.battery_door, "field 'batteryDoor'", SwitchCompat.class);
    target.facial = Utils.findRequiredViewAsType(source, R.id.facial_switch, "field 'facial'", SwitchCompat.class);
    target.emergency = Utils.findRequiredViewAsType(source, R.id.emergency, "field 'emergency'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerControlsFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a second
    // call fails loudly instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signals = null;
    target.radDoors = null;
    target.towerPower = null;
    target.batteryDoor = null;
    target.facial = null;
    target.emergency = null;
  }
}
