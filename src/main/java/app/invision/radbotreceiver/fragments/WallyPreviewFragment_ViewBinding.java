/*
 * Binds WallyPreviewFragment's three views. The constructor finds each view by id under the given
 * root and assigns it to the fragment's field; ButterKnife throws if a view is missing or has the
 * wrong type. unbind sets those fields back to null.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WallyPreviewFragment_ViewBinding implements Unbinder {
  private WallyPreviewFragment target;

  @UiThread
  public WallyPreviewFragment_ViewBinding(WallyPreviewFragment target, View source) {
    this.target = target;

    target.textDisplay = Utils.findRequiredViewAsType(source, R.id.text_display, "field 'textDisplay'", TextView.class);
    target.videoDisplay = Utils.findRequiredViewAsType(source, R.id.video_display, "field 'videoDisplay'", VideoView.class);
    target.imageDisplay = Utils.findRequiredViewAsType(source, R.id.image_display, "field 'imageDisplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallyPreviewFragment target = this.target;
    // Only the first unbind succeeds. It clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding no longer holds the fragment
    // after this call.
    this.target = null;

    target.textDisplay = null;
    target.videoDisplay = null;
    target.imageDisplay = null;
  }
}
