/*
 * Connects TowerStatusActivity to its layout. The constructor looks up each bound view by id,
 * casts it to the field's type, and fails with a message naming the field if the view is missing.
 * It also attaches debounced click listeners that call Toggle, refreshTowers and toggleDrawer.
 * unbind undoes all of this by clearing the activity's view fields and the three listeners, and it
 * can succeed only once.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TowerStatusActivity_ViewBinding implements Unbinder {
  private TowerStatusActivity target;

  private View mapToggleView;
  private View settingsView;
  private View navView;

  @UiThread
  public TowerStatusActivity_ViewBinding(TowerStatusActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TowerStatusActivity_ViewBinding(final TowerStatusActivity target, View source) {
    this.target = target;

    View view;
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", ListView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.clientImage = Utils.findRequiredViewAsType(source, R.id.client_image, "field 'clientImage'", ImageView.class);
    // map_toggle is both a field and a click target, so it is found untyped, then cast, then kept
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.map_toggle, "field 'mapToggle' and method 'Toggle'");
    target.mapToggle = Utils.castView(view, R.id.map_toggle, "field 'mapToggle'", ImageView.class);
    mapToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageView before passing it to Toggle.
        target.Toggle(Utils.castParam(p0, "doClick", 0, "Toggle", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'refreshTowers'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshTowers();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawer, "field 'drawerLayout'", DrawerLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.appBarCount = Utils.findRequiredViewAsType(source, R.id.textView, "field 'appBarCount'", TextView.class);
    // nav has a click handler but no field, so only the view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.nav, "method 'toggleDrawer'");
    navView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDrawer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerStatusActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
    target.clientName = null;
    target.clientImage = null;
    target.mapToggle = null;
    target.settings = null;
    target.drawerLayout = null;
    target.version = null;
    target.profileImage = null;
    target.username = null;
    target.email = null;
    target.appBarCount = null;

    // Removing the listeners drops their anonymous classes' hold on the activity.
    mapToggleView.setOnClickListener(null);
    mapToggleView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    navView.setOnClickListener(null);
    navView = null;
  }
}
