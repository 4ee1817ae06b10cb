/*
 * Connects a SelectClientActivity to its layout. It fills titleText and clientList and routes
 * back_nav clicks to onBackNav. unbind clears both fields and the listener, and a second call
 * throws.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectClientActivity_ViewBinding implements Unbinder {
  private SelectClientActivity target;

  /**
   * Holds the back_nav view so unbind can remove its click listener.
   */
  private View view7f0a005d;

  @UiThread
  public SelectClientActivity_ViewBinding(SelectClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClientActivity_ViewBinding(final SelectClientActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or has the wrong type, rather than leaving a null field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.clientList = Utils.findRequiredViewAsType(source, R.id.client_list, "field 'clientList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNav'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClientActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.clientList = null;

    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
