/*
 * Binds the views of an HDVDScheduleActivity. The constructor looks up eight checkboxes and three
 * text views under a source view and stores them in the activity's fields. It also attaches
 * debounced click listeners: the two time views call onTimeClicked, and the done and back views
 * call onDoneClicked and onBackNav. The clickable views are kept in this object so that unbind can
 * detach their listeners, and unbind also nulls the activity's fields.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HDVDScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call detect that the bindings are already
   * gone.
   */
  private HDVDScheduleActivity target;

  private View view7f0a00fe;

  private View view7f0a026d;

  private View view7f0a00cb;

  private View view7f0a005d;

  @UiThread
  public HDVDScheduleActivity_ViewBinding(HDVDScheduleActivity target) {
    // Searches the window's decor view, so every bound ID must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDVDScheduleActivity_ViewBinding(final HDVDScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view is not of the given type, and the quoted
    // text names the field in that error.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    target.is24Hour = Utils.findRequiredViewAsType(source, R.id.is_24_hour, "field 'is24Hour'", CheckBox.class);
    // The field named 'typeText' is bound to R.id.message as a plain TextView.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.message, "field 'typeText'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both time views share onTimeClicked, and the clicked view is passed to it, so the handler
    // receives which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.fromtime, "method 'onTimeClicked'");
    view7f0a00fe = view;
    // Drops further taps until its posted re-enable runs, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before handing it to the handler
        // and fails otherwise.
        target.onTimeClicked(Utils.castParam(p0, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toTime, "method 'onTimeClicked'");
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked(Utils.castParam(p0, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    // The done and back handlers take no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNav'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HDVDScheduleActivity target = this.target;
    // The first call cleared target, so a second call throws here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
    target.is24Hour = null;
    target.typeText = null;
    target.errorText = null;
    target.title = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // callbacks that reach into the activity.
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
