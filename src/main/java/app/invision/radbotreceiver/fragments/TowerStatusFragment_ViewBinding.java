/*
 * Connects a TowerStatusFragment to its layout. The constructor looks up the tab strip, pager, two
 * expandable layouts, the full-screen image and the map view by id and stores each on the
 * fragment, cast to its declared type. It also makes clicks on the full-screen image call
 * onFullScreenClicked. unbind sets all those fields back to null and takes the click listener off
 * again, and a second call throws.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableWeightLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

public class TowerStatusFragment_ViewBinding implements Unbinder {
  private TowerStatusFragment target;

  /**
   * Kept so unbind can reach the clicked view after the fragment's fullScreen field has been
   * cleared.
   */
  private View boundFullScreenView;

  @UiThread
  public TowerStatusFragment_ViewBinding(final TowerStatusFragment target, View source) {
    this.target = target;

    target.statusTab = Utils.findRequiredViewAsType(source, R.id.status_tab, "field 'statusTab'", TabLayout.class);
    target.statusPager = Utils.findRequiredViewAsType(source, R.id.status_pager, "field 'statusPager'", ViewPager.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", ExpandableWeightLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", ExpandableWeightLayout.class);
    View view;
    // A single lookup serves both the field and the click binding, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onFullScreenClicked'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    boundFullScreenView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap toggles the pager
    // area only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerStatusFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTab = null;
    target.statusPager = null;
    target.mapLayout = null;
    target.pagerContainer = null;
    target.fullScreen = null;
    target.mapView = null;

    // Removing the listener stops the released view from calling back into the fragment after
    // unbind.
    boundFullScreenView.setOnClickListener(null);
    boundFullScreenView = null;
  }
}
