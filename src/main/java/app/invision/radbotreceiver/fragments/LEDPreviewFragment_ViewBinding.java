/*
 * Finds the recycler view by id in the inflated layout and stores it on the fragment; unbind
 * clears that field and throws on a second call, since the target is then already null.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LEDPreviewFragment_ViewBinding implements Unbinder {
  private LEDPreviewFragment target;

  @UiThread
  public LEDPreviewFragment_ViewBinding(LEDPreviewFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a RecyclerView.
    target.LEDPreviewRecycler = Utils.findRequiredViewAsType(source, R.id.LED_preview_recycler, "field 'LEDPreviewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LEDPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LEDPreviewRecycler = null;
  }
}
