/*
 * Connects ProfileFragment to its layout: the constructor finds each required view, stores it in
 * the matching fragment field and attaches click handlers to the picture, edit and save views.
 * unbind reverses this by clearing the fields, removing the listeners and dropping the views. It
 * can run only once per binding.
 */
package app.invision.radbotreceiver.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f0a01d1;

  private View view7f0a00d3;

  private View view7f0a01f8;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onImageViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
    view7f0a01d1 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
    // picture dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClicked();
      }
    });
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgress'", ProgressBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.chkEng = Utils.findRequiredViewAsType(source, R.id.chk_eng, "field 'chkEng'", CheckBox.class);
    target.chkFR = Utils.findRequiredViewAsType(source, R.id.chk_fr, "field 'chkFR'", CheckBox.class);
    target.chkESP = Utils.findRequiredViewAsType(source, R.id.chk_esp, "field 'chkESP'", CheckBox.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The edit view is bound only for its click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.edit_mode, "method 'onEditModeClicked'");
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveButton'");
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that runs later and
    // touches them would see null.
    target.profileImage = null;
    target.imageProgress = null;
    target.userName = null;
    target.email = null;
    target.chkEng = null;
    target.chkFR = null;
    target.chkESP = null;
    target.phone = null;

    view7f0a01d1.setOnClickListener(null);
    view7f0a01d1 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
  }
}
