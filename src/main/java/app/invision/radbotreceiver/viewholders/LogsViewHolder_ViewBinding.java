/*
 * Wires and clears the three view fields of a LogsViewHolder. The constructor looks each one up by
 * id in the row view, and unbind nulls them and forgets the holder, so a second unbind fails.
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

public class LogsViewHolder_ViewBinding implements Unbinder {
  private LogsViewHolder target;

  @UiThread
  public LogsViewHolder_ViewBinding(LogsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // if the id is absent or the view has another type.
    target.cameraPosition = Utils.findRequiredViewAsType(source, R.id.camera_position, "field 'cameraPosition'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.timeStamp, "field 'timeStamp'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPosition = null;
    target.timeStamp = null;
    target.note = null;
  }
}
