/*
 * Assigns each ClientHolder field from the row view by id when constructed, and nulls them all in
 * unbind so the holder no longer pins its views. The binding can be released only once.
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

public class ClientHolder_ViewBinding implements Unbinder {
  private ClientHolder target;

  @UiThread
  public ClientHolder_ViewBinding(ClientHolder target, View source) {
    this.target = target;

    target.idText = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'idText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    // The proceed field is bound as a TextView, so the view with this id must be a TextView or a
    // subclass, or the lookup throws.
    target.proceedText = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idText = null;
    target.nameText = null;
    target.emailText = null;
    target.proceedText = null;
    target.image = null;
  }
}
