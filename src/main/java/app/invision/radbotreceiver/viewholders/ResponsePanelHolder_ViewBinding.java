/*
 * Fills and clears the ten view fields of a ResponsePanelHolder. The constructor looks each one up
 * by id inside the panel view and casts it. unbind nulls the fields after detaching from the
 * holder, so it may run only once per binding.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class ResponsePanelHolder_ViewBinding implements Unbinder {
  private ResponsePanelHolder target;

  @UiThread
  public ResponsePanelHolder_ViewBinding(ResponsePanelHolder target, View source) {
    // The holder is kept only so unbind can reach its fields later.
    this.target = target;

    // These lookups finish before ResponsePanelHolder.initViews uses scheduleList and indicator. A
    // missing id or a wrong view class throws IllegalStateException naming the quoted field.
    target.scheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleList'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.recyclerview_pager_indicator, "field 'indicator'", IndefinitePagerIndicator.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.hd_count = Utils.findRequiredViewAsType(source, R.id.hd_count, "field 'hd_count'", TextView.class);
    target.hd_mins = Utils.findRequiredViewAsType(source, R.id.hd_mins, "field 'hd_mins'", TextView.class);
    target.vd_count = Utils.findRequiredViewAsType(source, R.id.vd_count, "field 'vd_count'", TextView.class);
    target.vd_mins = Utils.findRequiredViewAsType(source, R.id.vd_mins, "field 'vd_mins'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.add_schedule = Utils.findRequiredViewAsType(source, R.id.add_schedule, "field 'add_schedule'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsePanelHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's view references; its manager, adapter and helper fields are
    // left as they are.
    target.scheduleList = null;
    target.indicator = null;
    target.messageTitle = null;
    target.hd_count = null;
    target.hd_mins = null;
    target.vd_count = null;
    target.vd_mins = null;
    target.edit = null;
    target.delete = null;
    target.add_schedule = null;
  }
}
