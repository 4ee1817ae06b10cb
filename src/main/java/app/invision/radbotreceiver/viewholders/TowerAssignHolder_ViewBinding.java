/*
 * Fills TowerAssignHolder's two label fields from the views under the given root, and nulls them
 * again on unbind.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TowerAssignHolder_ViewBinding implements Unbinder {
    private TowerAssignHolder target;

    @UiThread
    public TowerAssignHolder_ViewBinding(TowerAssignHolder target, View source) {
        this.target = target;

        // Throws if either id is absent or is not a TextView, so the row layout must contain both.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.assignText = Utils.findRequiredViewAsType(source, R.id.assignText, "field 'assignText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TowerAssignHolder target = this.target;
        // Unbind works once per binding; calling it again throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.assignText = null;
    }
}
