/*
 * Binds AlertsListFragment's alert list and title to views found under the given root view, and
 * keeps the fragment as its target until unbind is called.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the alert list and the title to the fragment's fields. unbind clears them again.
 */
public class AlertsListFragment_ViewBinding implements Unbinder {
  private AlertsListFragment target;

  @UiThread
  public AlertsListFragment_ViewBinding(AlertsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type; the quoted field
    // name goes into that error message.
    target.alertsRecycler = Utils.findRequiredViewAsType(source, R.id.alerts, "field 'alertsRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertsListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertsRecycler = null;
    target.title = null;
  }
}
