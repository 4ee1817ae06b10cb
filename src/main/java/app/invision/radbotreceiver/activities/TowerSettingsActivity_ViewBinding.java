/*
 * Wires TowerSettingsActivity to its layout. Each bound field is looked up by view id and assigned
 * to the activity, and six views get click listeners that forward to the activity's handler
 * methods. The views holding listeners are kept so unbind can detach them. unbind also clears
 * every field it set, after which this binding cannot be reused.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TowerSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  private TowerSettingsActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View selectedUsersView;
  private View saveView;
  private View backNavView;
  private View addHdScheduleView;
  private View addVdScheduleView;
  private View addTowerOptionsView;

  @UiThread
  public TowerSettingsActivity_ViewBinding(TowerSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TowerSettingsActivity_ViewBinding(final TowerSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.towerAlias = Utils.findRequiredViewAsType(source, R.id.tower_alias, "field 'towerAlias'", EditText.class);
    target.masterPin = Utils.findRequiredViewAsType(source, R.id.masterPin, "field 'masterPin'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.temperatureGroup = Utils.findRequiredViewAsType(source, R.id.temperature_group, "field 'temperatureGroup'", RadioGroup.class);
    target.celcius = Utils.findRequiredViewAsType(source, R.id.celcius, "field 'celcius'", RadioButton.class);
    target.fehrenhit = Utils.findRequiredViewAsType(source, R.id.fehrenhit, "field 'fehrenhit'", RadioButton.class);
    target.sensitivityGroup = Utils.findRequiredViewAsType(source, R.id.sentivity_group, "field 'sensitivityGroup'", RadioGroup.class);
    target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", RadioButton.class);
    target.medium = Utils.findRequiredViewAsType(source, R.id.meduim, "field 'medium'", RadioButton.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", RadioButton.class);
    // selectedUsers is both a field and a click target, so the view is found once, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.selectedUsers, "field 'selectedUsers' and method 'onSelectUsersDialog'");
    target.selectedUsers = Utils.castView(view, R.id.selectedUsers, "field 'selectedUsers'", TextView.class);
    selectedUsersView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not open the user dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectUsersDialog();
      }
    });
    target.towerPower = Utils.findRequiredViewAsType(source, R.id.tower_power, "field 'towerPower'", SwitchCompat.class);
    target.batteryDoor = Utils.findRequiredViewAsType(source, R.id.battery_door, "field 'batteryDoor'", SwitchCompat.class);
    target.facial_detection = Utils.findRequiredViewAsType(source, R.id.facial_detection, "field 'facial_detection'", SwitchCompat.class);
    // The save button follows the same find-then-cast pattern. Each accepted click runs onSave and
    // so sends a new update request.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'save' and method 'onSave'");
    target.save = Utils.castView(view, R.id.bt_save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.moduleRecycler = Utils.findRequiredViewAsType(source, R.id.module_recycler, "field 'moduleRecycler'", RecyclerView.class);
    target.hdRecycler = Utils.findRequiredViewAsType(source, R.id.hd_recycler, "field 'hdRecycler'", RecyclerView.class);
    target.vdRecycler = Utils.findRequiredViewAsType(source, R.id.vd_recycler, "field 'vdRecycler'", RecyclerView.class);
    // back_nav, the two schedule buttons and add_tower_options are click targets only. Their views
    // are stored for unbind but are not assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNav'");
    backNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNav();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_schedule_hd, "method 'addHDSchedule'");
    addHdScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHDSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_schedule_vd, "method 'addVDSchedule'");
    addVdScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVDSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tower_options, "method 'addTowerOptionsSchedule'");
    addTowerOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTowerOptionsSchedule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerSettingsActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding. Any later code
    // that reads them sees null.
    target.title = null;
    target.towerAlias = null;
    target.masterPin = null;
    target.password = null;
    target.temperatureGroup = null;
    target.celcius = null;
    target.fehrenhit = null;
    target.sensitivityGroup = null;
    target.high = null;
    target.medium = null;
    target.low = null;
    target.selectedUsers = null;
    target.towerPower = null;
    target.batteryDoor = null;
    target.facial_detection = null;
    target.save = null;
    target.moduleRecycler = null;
    target.hdRecycler = null;
    target.vdRecycler = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    selectedUsersView.setOnClickListener(null);
    selectedUsersView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backNavView.setOnClickListener(null);
    backNavView = null;
    addHdScheduleView.setOnClickListener(null);
    addHdScheduleView = null;
    addVdScheduleView.setOnClickListener(null);
    addVdScheduleView = null;
    addTowerOptionsView.setOnClickListener(null);
    addTowerOptionsView = null;
  }
}
