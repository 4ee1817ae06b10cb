/*
 * Sets a HeadingViewHolder's heading field to the TextView with id heading inside its view, and
 * clears it on unbind; the binding holds the holder only until that one allowed unbind.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeadingViewHolder_ViewBinding implements Unbinder {
    private HeadingViewHolder target;

    @UiThread
    public HeadingViewHolder_ViewBinding(HeadingViewHolder target, View source) {
        this.target = target;

        target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadingViewHolder target = this.target;
        // Unbinding twice throws, since the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heading = null;
    }
}
