/*
 * Assigns FullCameraViewActivity's bound fields from views looked up by id. Clicks on the paging
 * button, replay overlay and back arrow go to paggingClick, onReplay and navClicked. The three
 * clickable views are kept so unbind can detach their listeners. unbind also nulls every bound
 * field and may run only once.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullCameraViewActivity_ViewBinding implements Unbinder {
  private FullCameraViewActivity target;

  private View view7f0a0003;

  private View view7f0a01ea;

  private View view7f0a005d;

  @UiThread
  public FullCameraViewActivity_ViewBinding(FullCameraViewActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullCameraViewActivity_ViewBinding(final FullCameraViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view_imageview, "field 'cameraView'", VideoView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BT_page1, "field 'paggingImage' and method 'paggingClick'");
    target.paggingImage = Utils.castView(view, R.id.BT_page1, "field 'paggingImage'", ImageView.class);
    view7f0a0003 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not trigger
    // paggingClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paggingClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar'", ProgressBar.class);
    target.pagingPrompt = Utils.findRequiredViewAsType(source, R.id.page_prompt1, "field 'pagingPrompt'", TextView.class);
    target.videoProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'videoProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.replay_view, "field 'replayView' and method 'onReplay'");
    target.replayView = view;
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplay();
      }
    });
    target.imageDisplay = Utils.findRequiredViewAsType(source, R.id.image_display, "field 'imageDisplay'", ImageView.class);
    // The back arrow is bound for its click only; no field receives it.
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'navClicked'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullCameraViewActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.title = null;
    target.paggingImage = null;
    target.progressBar = null;
    target.pagingPrompt = null;
    target.videoProgressBar = null;
    target.replayView = null;
    target.imageDisplay = null;

    view7f0a0003.setOnClickListener(null);
    view7f0a0003 = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
