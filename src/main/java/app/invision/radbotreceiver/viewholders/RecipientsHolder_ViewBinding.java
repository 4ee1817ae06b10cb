/*
 * Assigns a RecipientsHolder's name label and selection checkbox from the row view by id, and
 * unbind later nulls both fields.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecipientsHolder_ViewBinding implements Unbinder {
  private RecipientsHolder target;

  @UiThread
  public RecipientsHolder_ViewBinding(RecipientsHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, aborts construction with IllegalStateException.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userSelection = Utils.findRequiredViewAsType(source, R.id.userSelection, "field 'userSelection'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientsHolder target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userSelection = null;
  }
}
