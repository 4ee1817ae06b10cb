/*
 * Assigns a ResponsePanelScheduleHolder's two time labels and seven weekday checkboxes from the
 * row view by id. unbind clears all nine and drops the holder reference.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResponsePanelScheduleHolder_ViewBinding implements Unbinder {
  private ResponsePanelScheduleHolder target;

  @UiThread
  public ResponsePanelScheduleHolder_ViewBinding(ResponsePanelScheduleHolder target, View source) {
    this.target = target;

    // The ids here are start_time and end_time. Each lookup throws IllegalStateException, naming
    // the quoted field, if its view is missing or not of the expected class.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsePanelScheduleHolder target = this.target;
    // Only the first unbind succeeds; later calls find target already null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calling setDays or checkDays on the holder would throw NullPointerException on
    // the cleared checkboxes.
    target.startTime = null;
    target.endTime = null;
    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
  }
}
