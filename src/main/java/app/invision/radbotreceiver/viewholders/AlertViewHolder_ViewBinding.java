/*
 * Wires an AlertViewHolder to its row views and later releases them. The constructor looks up each
 * view by id and stores it on the holder, and unbind clears those references; each instance can
 * unbind only once.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlertViewHolder_ViewBinding implements Unbinder {
  private AlertViewHolder target;

  @UiThread
  public AlertViewHolder_ViewBinding(AlertViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has another type, and the
    // quoted text names the field in that error.
    target.robotTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'robotTitle'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.alertCard = Utils.findRequiredViewAsType(source, R.id.alert_card, "field 'alertCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    this.target = null;

    target.robotTitle = null;
    target.desc = null;
    target.dateTime = null;
    target.alertCard = null;
  }
}
