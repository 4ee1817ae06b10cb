/*
 * Binds ResponsePanelConfigDialog's annotated view fields and click handlers against its inflated
 * layout when ButterKnife.bind is called on it. Each field view is looked up by ID and must exist
 * with the expected type. cancel and cancel_1 both call onCancel, and back calls onBack, each
 * through a DebouncingOnClickListener. The three clickable views are kept here so that unbind can
 * detach their listeners after nulling the target's fields. A second unbind throws.
 */
package app.invision.radbotreceiver.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResponsePanelConfigDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private ResponsePanelConfigDialog target;

  /**
   * Holds the views that got click listeners, so unbind can remove the listeners.
   */
  private View view7f0a007d;

  private View view7f0a007e;

  private View view7f0a005b;

  @UiThread
  public ResponsePanelConfigDialog_ViewBinding(final ResponsePanelConfigDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has another type, naming the field in the message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.configuration_pager, "field 'pager'", ViewPager.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", TextView.class);
    target.configTitle = Utils.findRequiredViewAsType(source, R.id.config_title, "field 'configTitle'", TextView.class);
    // Found and cast in two steps because the same view is also kept for its click listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f0a007d = view;
    // The debouncing listener collapses rapid repeated taps, so dismiss is not triggered twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // cancel_1 is routed to the same onCancel as cancel.
    view = Utils.findRequiredView(source, R.id.cancel_1, "field 'cancel_1' and method 'onCancel'");
    target.cancel_1 = Utils.castView(view, R.id.cancel_1, "field 'cancel_1'", TextView.class);
    view7f0a007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsePanelConfigDialog target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.done = null;
    target.configTitle = null;
    target.cancel = null;
    target.back = null;
    target.cancel_1 = null;

    // Removing the listeners drops the anonymous classes that still reference the dialog.
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
  }
}
