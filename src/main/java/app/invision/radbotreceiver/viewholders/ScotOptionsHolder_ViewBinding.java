/*
 * Sets a ScotOptionsHolder's towerName from the row view's tower_name id, throwing
 * IllegalStateException if that view is missing or not a TextView. unbind nulls it once, and a
 * repeat call throws.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScotOptionsHolder_ViewBinding implements Unbinder {
  private ScotOptionsHolder target;

  @UiThread
  public ScotOptionsHolder_ViewBinding(ScotOptionsHolder target, View source) {
    this.target = target;

    target.towerName = Utils.findRequiredViewAsType(source, R.id.tower_name, "field 'towerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScotOptionsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mView stays set, because only the bound field is cleared.
    target.towerName = null;
  }
}
