/*
 * Ties ForgotPasswordActivity's layout to its fields and click handlers. The constructor finds the
 * email field and the reset button by id and attaches debounced listeners that call
 * resetButtonClicked and backNav. The clicked views are kept in view7f0a01eb and view7f0a005d so
 * unbind can detach their listeners and null the target's fields; calling unbind twice throws
 * IllegalStateException.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0a01eb;

  private View view7f0a005d;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // The reset view is both the resetButton field and a click target, so it is found once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.reset, "field 'resetButton' and method 'resetButtonClicked'");
    target.resetButton = Utils.castView(view, R.id.reset, "field 'resetButton'", Button.class);
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'backNav'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target right after the check is what lets a repeated unbind be detected.
    this.target = null;

    target.email = null;
    target.resetButton = null;

    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
