/*
 * Looks up the eleven LedScheduleHolder views by id when constructed, checking each one's type. In
 * unbind it sets every one back to null, so a discarded holder stops referencing its row. unbind
 * is allowed once; the target is cleared first, so a repeat call throws rather than nulling fields
 * twice.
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

public class LedScheduleHolder_ViewBinding implements Unbinder {
  private LedScheduleHolder target;

  @UiThread
  public LedScheduleHolder_ViewBinding(LedScheduleHolder target, View source) {
    this.target = target;

    // The seven day ids must all be CheckBoxes; any other view under one of these ids makes the
    // lookup throw with the field name.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    // toTime, fromTime, message and delete only need to be TextViews, so a TextView subclass such
    // as Button also passes.
    target.toTime = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'toTime'", TextView.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedScheduleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
    target.toTime = null;
    target.fromTime = null;
    target.message = null;
    target.delete = null;
  }
}
