/*
 * Binds AddResponsePanelScheduleFragment's nine annotated views by ID and routes clicks on
 * fromtime and toTime to its onTimeClicked. Both time views are found but not stored in target
 * fields; they are kept here only so unbind can detach their listeners. Each click casts the
 * clicked view to TextView before calling the handler. unbind nulls the fields and listeners, and
 * a second call throws.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddResponsePanelScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private AddResponsePanelScheduleFragment target;

  /**
   * Kept only for unbinding, since the target has no field for either time view.
   */
  private View view7f0a00fe;

  private View view7f0a026d;

  @UiThread
  public AddResponsePanelScheduleFragment_ViewBinding(
      final AddResponsePanelScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type, naming the field.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.is24Hour = Utils.findRequiredViewAsType(source, R.id.is_24_hour, "field 'is24Hour'", CheckBox.class);
    // Found without a cast because only the click method, not a field, is bound to this view.
    view = Utils.findRequiredView(source, R.id.fromtime, "method 'onTimeClicked'");
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the TextView that onTimeClicked expects, and fails
        // with a message naming the method parameter if it is not one.
        target.onTimeClicked(Utils.castParam(p0, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    // toTime shares onTimeClicked, which uses the view's ID to decide which time it sets.
    view = Utils.findRequiredView(source, R.id.toTime, "method 'onTimeClicked'");
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked(Utils.castParam(p0, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddResponsePanelScheduleFragment target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
    target.errorText = null;
    target.is24Hour = null;

    // Removing the listeners stops the time views from holding the fragment through these
    // anonymous classes.
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
  }
}
