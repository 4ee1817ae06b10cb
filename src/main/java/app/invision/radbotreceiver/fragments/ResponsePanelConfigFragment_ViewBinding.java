/*
 * Connects ResponsePanelConfigFragment to its layout: the constructor fills the five number fields
 * and the spinner, and routes clicks on the done view to onDone. unbind clears those fields and
 * removes the listener, and a second call throws.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResponsePanelConfigFragment_ViewBinding implements Unbinder {
  private ResponsePanelConfigFragment target;

  /**
   * Kept only so unbind can detach the done view's click listener.
   */
  private View view7f0a00cb;

  @UiThread
  public ResponsePanelConfigFragment_ViewBinding(final ResponsePanelConfigFragment target,
      View source) {
    this.target = target;

    View view;
    target.hd_count = Utils.findRequiredViewAsType(source, R.id.hd_count, "field 'hd_count'", EditText.class);
    target.hd_mins = Utils.findRequiredViewAsType(source, R.id.hd_mins, "field 'hd_mins'", EditText.class);
    target.vd_count = Utils.findRequiredViewAsType(source, R.id.vd_count, "field 'vd_count'", EditText.class);
    target.vd_mins = Utils.findRequiredViewAsType(source, R.id.vd_mins, "field 'vd_mins'", EditText.class);
    target.off_time = Utils.findRequiredViewAsType(source, R.id.off_time, "field 'off_time'", EditText.class);
    // The spinner field is bound from the view whose id is message.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.message, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    view7f0a00cb = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls onDone once
    // rather than sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsePanelConfigFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hd_count = null;
    target.hd_mins = null;
    target.vd_count = null;
    target.vd_mins = null;
    target.off_time = null;
    target.spinner = null;

    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
  }
}
