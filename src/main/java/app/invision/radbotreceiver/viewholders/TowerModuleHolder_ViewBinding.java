/*
 * Looks up a TowerModuleHolder's eleven views under the given root, assigns them to the holder's
 * public fields, and on unbind clears those same fields. The constructor is the only place the
 * fields are set. unbind nulls the stored holder first, so a second call throws instead of
 * clearing twice.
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

public class TowerModuleHolder_ViewBinding implements Unbinder {
    private TowerModuleHolder target;

    @UiThread
    public TowerModuleHolder_ViewBinding(TowerModuleHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the quoted
        // field name is what the error reports.
        target.mon = Utils.findRequiredViewAsType(source, R.id.mon, "field 'mon'", CheckBox.class);
        target.tue = Utils.findRequiredViewAsType(source, R.id.tue, "field 'tue'", CheckBox.class);
        target.wed = Utils.findRequiredViewAsType(source, R.id.wed, "field 'wed'", CheckBox.class);
        target.thu = Utils.findRequiredViewAsType(source, R.id.thu, "field 'thu'", CheckBox.class);
        target.fri = Utils.findRequiredViewAsType(source, R.id.fri, "field 'fri'", CheckBox.class);
        target.sat = Utils.findRequiredViewAsType(source, R.id.sat, "field 'sat'", CheckBox.class);
        target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", CheckBox.class);
        // Resource ids use underscores while field names use camel case, so to_time fills toTime
        // and from_time fills fromTime.
        target.toTime = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'toTime'", TextView.class);
        target.fromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'fromTime'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TowerModuleHolder target = this.target;
        // Nothing is undone on the views themselves; only the holder's references to them are
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mon = null;
        target.tue = null;
        target.wed = null;
        target.thu = null;
        target.fri = null;
        target.sat = null;
        target.sun = null;
        target.toTime = null;
        target.fromTime = null;
        target.message = null;
        target.delete = null;
    }
}
