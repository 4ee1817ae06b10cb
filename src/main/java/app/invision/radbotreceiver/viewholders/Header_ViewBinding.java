/*
 * Fills the title field of a Header with the TextView of the same id in its layout and empties it
 * again: the constructor looks the view up at once, and unbind may run only once.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Header_ViewBinding implements Unbinder {
    private Header target;

    @UiThread
    public Header_ViewBinding(Header target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Header target = this.target;
        // The first unbind nulls the target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
