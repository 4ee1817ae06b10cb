/*
 * Fills the activity's day checkboxes, 24-hour box, error text and title from a view tree, and
 * wires four clickable views to its handlers; unbind clears all of it. The constructor must run
 * after the layout is set, and unbind at most once.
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

/**
 * Connects AddResponsePanelScheduleActivity's fields and click handlers to its views, in the form
 * ButterKnife generates for its @BindView and @OnClick annotations.
 */
public class AddResponsePanelScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is caught.
   */
  private AddResponsePanelScheduleActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View fromTimeView;

  private View toTimeView;

  private View doneView;

  private View backNavView;

  @UiThread
  public AddResponsePanelScheduleActivity_ViewBinding(AddResponsePanelScheduleActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResponsePanelScheduleActivity_ViewBinding(final AddResponsePanelScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text, if
    // the id is absent from the layout or the view is not a CheckBox.
    target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
    target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
    target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
    target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
    target.is24Hour = Utils.findRequiredViewAsType(source, R.id.is_24_hour, "field 'is24Hour'", CheckBox.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fromtime, "method 'onTimeClicked'");
    fromTimeView = view;
    // DebouncingOnClickListener lets a click through and ignores further clicks on debounced views
    // until the main thread has run a posted reset, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView and throws if it is another type.
        target.onTimeClicked(Utils.castParam(v, "doClick", 0, "onTimeClicked", 0, TextView.class));
      }
    });
    // Both time fields share onTimeClicked; the view passed in is what tells them apart.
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
    AddResponsePanelScheduleActivity target = this.target;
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
    target.errorText = null;
    target.title = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep.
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
