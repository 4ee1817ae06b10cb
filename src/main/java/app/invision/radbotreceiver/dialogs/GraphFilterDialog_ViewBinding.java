/*
 * Connects a GraphFilterDialog to its inflated layout. The constructor looks up each view by id,
 * stores the two text views and two spinners in the dialog's fields, and attaches click listeners
 * that forward to the dialog's handler methods. Clickable views are kept in fields so that unbind
 * can later detach their listeners and clear every reference, after which the binding cannot be
 * used again.
 */
package app.invision.radbotreceiver.dialogs;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GraphFilterDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GraphFilterDialog target;

  /**
   * Each kept view is a click target whose listener unbind must remove.
   */
  private View view2131362414;

  private View view2131362045;

  private View view2131361946;

  private View view2131361879;

  private View view2131362280;

  private View view2131362281;

  private View view2131361939;

  private View view2131361938;

  @UiThread
  public GraphFilterDialog_ViewBinding(GraphFilterDialog target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, with the quoted text naming the field
    // or method that needed it; this one view serves both as the toTime field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.to_time, "field 'toTime' and method 'onToTime'");
    target.toTime = Utils.castView(view, R.id.to_time, "field 'toTime'", TextView.class);
    view2131362414 = view;
    // The debouncing listener ignores a further click that arrives before the pending one is
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.from_time, "field 'fromTime' and method 'fromTime'");
    target.fromTime = Utils.castView(view, R.id.from_time, "field 'fromTime'", TextView.class);
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromTime();
      }
    });
    // The spinners are only stored as fields; the dialog reads their selections itself and they
    // get no click handler.
    target.tower = Utils.findRequiredViewAsType(source, R.id.towers, "field 'tower'", Spinner.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", Spinner.class);
    // The remaining six views are click targets only and are not stored in dialog fields.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'closeDialog'");
    view2131361946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_filters, "method 'onApplyFilters'");
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_from, "method 'removeFrom'");
    view2131362280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_to, "method 'removeTo'");
    view2131362281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTo();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_users, "method 'onClearUser'");
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_towers, "method 'onClearTower'");
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTower();
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the references cleared below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    GraphFilterDialog target = this.target;
    // Clearing target first makes any later call fail here, so unbinding can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both sides drop their references: the dialog loses its bound views and each clickable view
    // loses the listener that pointed back to the dialog.
    target.toTime = null;
    target.fromTime = null;
    target.tower = null;
    target.users = null;

    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131362045.setOnClickListener(null);
    view2131362045 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131362281.setOnClickListener(null);
    view2131362281 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
