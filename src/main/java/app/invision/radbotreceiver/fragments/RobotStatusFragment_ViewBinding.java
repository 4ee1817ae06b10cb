/*
 * Binds RobotStatusFragment's view fields. The constructor looks up each required view by id in
 * source, assigns it to the matching field, and wires both door cards to target.onClick through
 * debouncing listeners. unbind clears all those fields and detaches the two click listeners, so
 * after it the fragment holds no views from this layout.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

public class RobotStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RobotStatusFragment target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View cvDoor1ClickView;

  private View cvDoor2ClickView;

  @UiThread
  public RobotStatusFragment_ViewBinding(final RobotStatusFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is missing from source
    // or the view is of another type.
    target.batteryStatus = Utils.findRequiredViewAsType(source, R.id.battery_status, "field 'batteryStatus'", PieChart.class);
    target.estimatedTimetoChange = Utils.findRequiredViewAsType(source, R.id.hour, "field 'estimatedTimetoChange'", TextView.class);
    target.unitEstimated = Utils.findRequiredViewAsType(source, R.id.unit_estimated, "field 'unitEstimated'", TextView.class);
    target.charging = Utils.findRequiredViewAsType(source, R.id.charging, "field 'charging'", TextView.class);
    target.running = Utils.findRequiredViewAsType(source, R.id.running, "field 'running'", TextView.class);
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
    target.lastChangeBattery = Utils.findRequiredViewAsType(source, R.id.lastBatteryChangeDate, "field 'lastChangeBattery'", TextView.class);
    target.compartmentTemperature = Utils.findRequiredViewAsType(source, R.id.compartment_temperature, "field 'compartmentTemperature'", TextView.class);
    target.pcAreaTemperature = Utils.findRequiredViewAsType(source, R.id.pc_area_temperature, "field 'pcAreaTemperature'", TextView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.gyroAlert = Utils.findRequiredViewAsType(source, R.id.gyro_alert, "field 'gyroAlert'", TextView.class);
    target.voltage = Utils.findRequiredViewAsType(source, R.id.voltage, "field 'voltage'", TextView.class);
    target.tvDoor2 = Utils.findRequiredViewAsType(source, R.id.tvDoor2, "field 'tvDoor2'", TextView.class);
    target.tvDoor1 = Utils.findRequiredViewAsType(source, R.id.tvDoor1, "field 'tvDoor1'", TextView.class);
    // The view is fetched untyped first, so that one instance both fills the CardView field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.cvDoor1, "field 'cvDoor1' and method 'onClick'");
    target.cvDoor1 = Utils.castView(view, R.id.cvDoor1, "field 'cvDoor1'", CardView.class);
    cvDoor1ClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another one, and then
    // hands each accepted click to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDoor2, "field 'cvDoor2' and method 'onClick'");
    target.cvDoor2 = Utils.castView(view, R.id.cvDoor2, "field 'cvDoor2'", CardView.class);
    cvDoor2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDoor1Name = Utils.findRequiredViewAsType(source, R.id.tvDoor1Name, "field 'tvDoor1Name'", TextView.class);
    target.tvDoor2Name = Utils.findRequiredViewAsType(source, R.id.tvDoor2Name, "field 'tvDoor2Name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotStatusFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so bindings count as released even while the steps
    // below run.
    this.target = null;

    target.batteryStatus = null;
    target.estimatedTimetoChange = null;
    target.unitEstimated = null;
    target.charging = null;
    target.running = null;
    target.off = null;
    target.lastChangeBattery = null;
    target.compartmentTemperature = null;
    target.pcAreaTemperature = null;
    target.percentage = null;
    target.gyroAlert = null;
    target.voltage = null;
    target.tvDoor2 = null;
    target.tvDoor1 = null;
    target.cvDoor1 = null;
    target.cvDoor2 = null;
    target.tvDoor1Name = null;
    target.tvDoor2Name = null;

    // Detaching the listeners stops the card views from keeping a reference to the fragment.
    cvDoor1ClickView.setOnClickListener(null);
    cvDoor1ClickView = null;
    cvDoor2ClickView.setOnClickListener(null);
    cvDoor2ClickView = null;
  }
}
