/*
 * Connects TowerOptionsScheduleActivity to its layout by looking up each required view by id,
 * storing it in the matching activity field, and attaching click listeners that forward to the
 * activity's handlers. Both constructors end in the same lookup code; the one-argument form uses
 * the window's decor view as the root. unbind reverses everything and may be called only once.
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

public class TowerOptionsScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a second call.
   */
  private TowerOptionsScheduleActivity target;

  /**
   * Views with click listeners are kept so that unbind can detach those listeners later.
   */
  private View viewMessage;

  private View viewFromTime;

  private View viewToTime;

  private View viewDone;

  private View viewBackNav;

  @UiThread
  public TowerOptionsScheduleActivity_ViewBinding(TowerOptionsScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TowerOptionsScheduleActivity_ViewBinding(final TowerOptionsScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted text names
    // the field in that error.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    target.is24Hour = Utils.findRequiredViewAsType(source, R.id.is_24_hour, "field 'is24Hour'", CheckBox.class);
    // The message view is both the optionsText field and the click target for onSelectOptions.
    view = Utils.findRequiredView(source, R.id.message, "field 'optionsText' and method 'onSelectOptions'");
    target.optionsText = Utils.castView(view, R.id.message, "field 'optionsText'", TextView.class);
    viewMessage = view;
    // Debouncing listeners drop a repeated click that arrives before the previous one has been
    // handled, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectOptions();
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fromtime, "method 'onTimeClicked'");
    viewFromTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on as a TextView, which lets onTimeClicked tell the from
        // field and the to field apart.
        target.onTimeClicked(Utils.castParam(v, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.toTime, "method 'onTimeClicked'");
    viewToTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClicked(Utils.castParam(v, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNav'");
    viewBackNav = view;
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
    TowerOptionsScheduleActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the views after unbinding.
    target.mon = null;
    target.tue = null;
    target.wed = null;
    target.thu = null;
    target.fri = null;
    target.sat = null;
    target.sun = null;
    target.is24Hour = null;
    target.optionsText = null;
    target.errorText = null;
    target.title = null;

    // Removing the listeners means the views no longer keep a reference to the activity through
    // them.
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFromTime.setOnClickListener(null);
    viewFromTime = null;
    viewToTime.setOnClickListener(null);
    viewToTime = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewBackNav.setOnClickListener(null);
    viewBackNav = null;
  }
}
