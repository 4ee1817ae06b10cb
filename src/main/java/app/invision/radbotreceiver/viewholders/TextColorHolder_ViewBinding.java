/*
 * Sets a TextColorHolder's buttonColor from the buttonColor id in the row view and clears it on
 * unbind.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextColorHolder_ViewBinding implements Unbinder {
  private TextColorHolder target;

  @UiThread
  public TextColorHolder_ViewBinding(TextColorHolder target, View source) {
    this.target = target;

    // This throws IllegalStateException naming the quoted field if the id is absent or its view is
    // not an ImageView.
    target.buttonColor = Utils.findRequiredViewAsType(source, R.id.buttonColor, "field 'buttonColor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonColor = null;
  }
}
