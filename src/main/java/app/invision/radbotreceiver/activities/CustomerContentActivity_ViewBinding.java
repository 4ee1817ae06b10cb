/*
 * Ties CustomerContentActivity's layout to its fields and click handlers. The constructor looks up
 * the RecyclerView and title by id and attaches debounced listeners on back_nav and add_button
 * that call onBackNav and onAddCustomerContent. Those two views are kept in view7f0a005d and
 * view7f0a0047 so unbind can detach the listeners and null the target's fields; a second unbind
 * throws IllegalStateException.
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

public class CustomerContentActivity_ViewBinding implements Unbinder {
  private CustomerContentActivity target;

  private View view7f0a005d;

  private View view7f0a0047;

  @UiThread
  public CustomerContentActivity_ViewBinding(CustomerContentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerContentActivity_ViewBinding(final CustomerContentActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the view is missing or not of the given type.
    target.customerContent = Utils.findRequiredViewAsType(source, R.id.customer_content, "field 'customerContent'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'onBackNav'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackNav();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddCustomerContent'");
    view7f0a0047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomerContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContentActivity target = this.target;
    // Nulling target right after the check is what lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerContent = null;
    target.title = null;

    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a0047.setOnClickListener(null);
    view7f0a0047 = null;
  }
}
