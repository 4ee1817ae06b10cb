/*
 * Connects a ScheduleWallyActivity to the activity_schedule_led layout. The constructor fills the
 * eleven view fields and attaches listeners that route fromtime and toTime clicks to onTimeClicked
 * (which opens the time picker), done to onDoneClicked (which checks and submits the schedule) and
 * back_nav to onBackNav (which finishes the screen). unbind clears the fields and listeners, and a
 * second call throws.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScheduleWallyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private ScheduleWallyActivity target;

  /**
   * view7f0a00fe holds fromtime, and the next three fields hold toTime, done and back_nav, for
   * listener removal in unbind.
   */
  private View view7f0a00fe;

  private View view7f0a026d;

  private View view7f0a00cb;

  private View view7f0a005d;

  @UiThread
  public ScheduleWallyActivity_ViewBinding(ScheduleWallyActivity target) {
    // Looks up views from the decor view, so setContentView must already have run, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleWallyActivity_ViewBinding(final ScheduleWallyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has the wrong type, so the activity
    // never sees a null field here.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    target.is24Hour = Utils.findRequiredViewAsType(source, R.id.is_24_hour, "field 'is24Hour'", CheckBox.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.message, "field 'spinner'", Spinner.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fromtime, "method 'onTimeClicked'");
    view7f0a00fe = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens one time picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTimeClicked uses the passed view's id to choose between the from and to times, so the
        // view must be cast to TextView rather than dropped.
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
    view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One debounced press starts one validation request.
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
    ScheduleWallyActivity target = this.target;
    // A second call throws instead of doing nothing, so double unbinding shows up at once.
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
    target.spinner = null;
    target.errorText = null;
    target.title = null;

    // Removing the listeners frees the anonymous classes that hold target, so the views stop
    // keeping the activity reachable.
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
