/*
 * Fills RobotAssignListActivity's list and title fields and sends debounced clicks on the back
 * button to finishActivity; unbind reverses this.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RobotAssignListActivity_ViewBinding implements Unbinder {
  private RobotAssignListActivity target;

  private View view7f0a005d;

  @UiThread
  public RobotAssignListActivity_ViewBinding(RobotAssignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotAssignListActivity_ViewBinding(final RobotAssignListActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or the view has another type, and they name the field
    // in the message.
    target.towerList = Utils.findRequiredViewAsType(source, R.id.towerList, "field 'towerList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'finishActivity'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotAssignListActivity target = this.target;
    // target is cleared first, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.towerList = null;
    target.title = null;

    // Removing the listener drops its reference to the activity.
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
