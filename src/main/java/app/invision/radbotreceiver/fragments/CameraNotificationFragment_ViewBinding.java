/*
 * Binds the two views of CameraNotificationFragment, the logs RecyclerView and the
 * SwipeRefreshLayout, from a root view, and clears them again on unbind. findRequiredViewAsType
 * throws if either id is missing or the view has another type. unbind clears target before the
 * fields, so a second call throws IllegalStateException.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CameraNotificationFragment_ViewBinding implements Unbinder {
  private CameraNotificationFragment target;

  @UiThread
  public CameraNotificationFragment_ViewBinding(CameraNotificationFragment target, View source) {
    this.target = target;

    target.logsRecycler = Utils.findRequiredViewAsType(source, R.id.logs_recycler, "field 'logsRecycler'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logsRecycler = null;
    target.swipeToRefresh = null;
  }
}
