/*
 * Binds a UserViewHolder's userName and email fields to the TextViews of the same ids in its item
 * view, and clears both when unbind runs; unbind may run only once.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserViewHolder_ViewBinding implements Unbinder {
    private UserViewHolder target;

    @UiThread
    public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
        this.target = target;

        // Both lookups use the required form, so the item layout must hold both ids as TextViews.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.email = null;
    }
}
