/*
 * Connects a CustomerContentHolder to its views. The constructor finds each of the eight views by
 * id, checks its type and stores it in the holder's field, and unbind drops them all. The holder's
 * constructor relies on this having run, because it configures timings_recycler and indicator
 * right after binding.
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

public class CustomerContentHolder_ViewBinding implements Unbinder {
  private CustomerContentHolder target;

  @UiThread
  public CustomerContentHolder_ViewBinding(CustomerContentHolder target, View source) {
    this.target = target;

    target.timings_recycler = Utils.findRequiredViewAsType(source, R.id.timings_recycler, "field 'timings_recycler'", RecyclerView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.eventTitle, "field 'eventTitle'", TextView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.eventImage, "field 'eventImage'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    // The id is link but the field is url, and the quoted text names the field, so a failed lookup
    // points at url.
    target.url = Utils.findRequiredViewAsType(source, R.id.link, "field 'url'", ImageView.class);
    // The view must be an IndefinitePagerIndicator in the layout, or this lookup throws.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.recyclerview_pager_indicator, "field 'indicator'", IndefinitePagerIndicator.class);
    target.addSchedule = Utils.findRequiredViewAsType(source, R.id.add_schedule, "field 'addSchedule'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContentHolder target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timings_recycler = null;
    target.eventTitle = null;
    target.eventImage = null;
    target.edit = null;
    target.delete = null;
    target.url = null;
    target.indicator = null;
    target.addSchedule = null;
  }
}
