/*
 * Wires an ItemHolder's title, userText and cardView fields to views of its row, looked up by id
 * when the binding is built, and nulls all three on unbind. The required lookups throw when an id
 * is missing or the view has another class, so a layout change shows up at bind time.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemHolder_ViewBinding implements Unbinder {
    private ItemHolder target;

    @UiThread
    public ItemHolder_ViewBinding(ItemHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userText = Utils.findRequiredViewAsType(source, R.id.userText, "field 'userText'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.title = null;
        target.userText = null;
        target.cardView = null;
    }
}
