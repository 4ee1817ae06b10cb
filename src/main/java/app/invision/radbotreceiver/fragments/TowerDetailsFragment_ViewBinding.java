/*
 * Connects a TowerDetailsFragment to its layout: the constructor looks up the pager and tab strip
 * by id in the given root and stores them, cast to their types, on the fragment. unbind sets both
 * fields back to null and drops the target.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class TowerDetailsFragment_ViewBinding implements Unbinder {
  private TowerDetailsFragment target;

  @UiThread
  public TowerDetailsFragment_ViewBinding(TowerDetailsFragment target, View source) {
    this.target = target;

    target.detailsPager = Utils.findRequiredViewAsType(source, R.id.detail_pager, "field 'detailsPager'", ViewPager.class);
    target.detailsTab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detailsTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerDetailsFragment target = this.target;
    // A null target means the bindings were already released, so unbinding twice throws rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsPager = null;
    target.detailsTab = null;
  }
}
