/*
 * Looks up a RobotAlertHolder's six views by id in the card layout and casts each to its field's
 * type. unbind later clears them and forgets the holder.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RobotAlertHolder_ViewBinding implements Unbinder {
  private RobotAlertHolder target;

  @UiThread
  public RobotAlertHolder_ViewBinding(RobotAlertHolder target, View source) {
    this.target = target;

    // robotName comes from tower_name, the same id that ScotOptionsHolder binds as towerName. A
    // missing view or a wrong class throws IllegalStateException naming the quoted field.
    target.robotName = Utils.findRequiredViewAsType(source, R.id.tower_name, "field 'robotName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.detectionImage = Utils.findRequiredViewAsType(source, R.id.detection_icon, "field 'detectionImage'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteImage'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The card_container view must be a CardView, or the type check fails.
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotAlertHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.robotName = null;
    target.date = null;
    target.detectionImage = null;
    target.deleteImage = null;
    target.type = null;
    target.cardContainer = null;
  }
}
