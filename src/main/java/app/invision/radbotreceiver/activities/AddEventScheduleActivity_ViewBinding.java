/*
 * Connects AddEventScheduleActivity to its layout. The constructor looks up each required view
 * under the given root, stores it in the activity's fields, and attaches click handlers for the
 * two time fields, Done and back. It keeps each clicked view so that unbind can detach it later.
 * The one-argument form uses the window's decor view as the root. unbind undoes all of this and
 * throws if it is called a second time.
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

public class AddEventScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private AddEventScheduleActivity target;

  private View fromTimeView;

  private View toTimeView;

  private View doneView;

  private View backNavView;

  @UiThread
  public AddEventScheduleActivity_ViewBinding(AddEventScheduleActivity target) {
    // The decor view is the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventScheduleActivity_ViewBinding(final AddEventScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type. A layout mismatch therefore fails at bind time.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    target.is24Hour = Utils.findRequiredViewAsType(source, R.id.is_24_hour, "field 'is24Hour'", CheckBox.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fromtime, "method 'onTimeClicked'");
    fromTimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // handling a previous one, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView for onTimeClicked and throws with a message
        // naming the method if the cast fails.
        target.onTimeClicked(Utils.castParam(v, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toTime, "method 'onTimeClicked'");
    toTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClicked(Utils.castParam(v, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNav'");
    backNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackNav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventScheduleActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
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
    target.message = null;
    target.errorText = null;
    target.title = null;

    // Clearing the listeners drops the anonymous handlers that still reference the activity.
    fromTimeView.setOnClickListener(null);
    fromTimeView = null;
    toTimeView.setOnClickListener(null);
    toTimeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    backNavView.setOnClickListener(null);
    backNavView = null;
  }
}
