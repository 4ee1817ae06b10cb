/*
 * Binds LEDPreviewHolder's direction text, its two LED texts and the slate layout by id, and
 * unbind nulls them. ledSlate is package-private in the holder, which is why this binding must sit
 * in the same package.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LEDPreviewHolder_ViewBinding implements Unbinder {
  private LEDPreviewHolder target;

  @UiThread
  public LEDPreviewHolder_ViewBinding(LEDPreviewHolder target, View source) {
    this.target = target;

    target.direction = Utils.findRequiredViewAsType(source, R.id.direction, "field 'direction'", TextView.class);
    target.ledView = Utils.findRequiredViewAsType(source, R.id.led_text, "field 'ledView'", TextView.class);
    target.ledView1 = Utils.findRequiredViewAsType(source, R.id.led_text1, "field 'ledView1'", TextView.class);
    // led_slate must be a RelativeLayout, or the lookup throws with the field name.
    target.ledSlate = Utils.findRequiredViewAsType(source, R.id.led_slate, "field 'ledSlate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LEDPreviewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.direction = null;
    target.ledView = null;
    target.ledView1 = null;
    target.ledSlate = null;
  }
}
