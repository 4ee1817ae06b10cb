/*
 * Fills ResponsePanelActivity's RecyclerView field and sends clicks on the back and add buttons to
 * onBackNavClicked and onAddClicked; unbind undoes all of it. Both click listeners are
 * DebouncingOnClickListener instances, which ignore clicks that arrive in quick succession.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResponsePanelActivity_ViewBinding implements Unbinder {
  private ResponsePanelActivity target;

  private View view7f0a005d;

  private View view7f0a0047;

  @UiThread
  public ResponsePanelActivity_ViewBinding(ResponsePanelActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponsePanelActivity_ViewBinding(final ResponsePanelActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, and the quoted text names the
    // field in that error.
    target.responsePanelContent = Utils.findRequiredViewAsType(source, R.id.response_panel_content, "field 'responsePanelContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNavClicked'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNavClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddClicked'");
    view7f0a0047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsePanelActivity target = this.target;
    // target is cleared before the views, so a second call to unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.responsePanelContent = null;

    // Removing the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a0047.setOnClickListener(null);
    view7f0a0047 = null;
  }
}
