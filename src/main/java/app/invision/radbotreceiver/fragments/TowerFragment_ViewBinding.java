/*
 * Connects a TowerFragment to its layout by looking up the status RecyclerView by id and storing
 * it on the fragment; unbind sets that field back to null and drops the target.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TowerFragment_ViewBinding implements Unbinder {
  private TowerFragment target;

  @UiThread
  public TowerFragment_ViewBinding(TowerFragment target, View source) {
    this.target = target;

    target.statusRecycler = Utils.findRequiredViewAsType(source, R.id.status_recycler, "field 'statusRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusRecycler = null;
  }
}
