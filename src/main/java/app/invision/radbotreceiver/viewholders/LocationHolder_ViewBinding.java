/*
 * Binds LocationHolder's location text and dots image by id, throwing if either is absent or has
 * another type, and unbind clears both references. Calling unbind a second time throws, because
 * the target has already been set to null.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationHolder_ViewBinding implements Unbinder {
  private LocationHolder target;

  @UiThread
  public LocationHolder_ViewBinding(LocationHolder target, View source) {
    this.target = target;

    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.imageViewDots = Utils.findRequiredViewAsType(source, R.id.imageViewDots, "field 'imageViewDots'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
    target.imageViewDots = null;
  }
}
