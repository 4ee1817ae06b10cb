/*
 * Binds the views of InitiateIntercomActivity. The constructor fills six view fields from a source
 * view and attaches a debounced click listener that calls onDisconnectClicked on the hang-up view.
 * unbind clears those fields and removes the listener.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InitiateIntercomActivity_ViewBinding implements Unbinder {
  private InitiateIntercomActivity target;

  /**
   * Holds the hang-up view so that unbind can remove its listener.
   */
  private View view2131361993;

  @UiThread
  public InitiateIntercomActivity_ViewBinding(InitiateIntercomActivity target) {
    // Searches the window's decor view, so every bound ID must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateIntercomActivity_ViewBinding(final InitiateIntercomActivity target, View source) {
    this.target = target;

    View view;
    target.subscriberContainer = Utils.findRequiredViewAsType(source, R.id.subscriberContainer, "field 'subscriberContainer'", FrameLayout.class);
    target.publisherContainer = Utils.findRequiredViewAsType(source, R.id.publisherContainer, "field 'publisherContainer'", FrameLayout.class);
    // One lookup serves both the field and the click method, so the view is fetched untyped and
    // castView then checks it is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.disconnectCall, "field 'disconnectCall' and method 'onDisconnectClicked'");
    target.disconnectCall = Utils.castView(view, R.id.disconnectCall, "field 'disconnectCall'", ImageView.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisconnectClicked();
      }
    });
    target.connectionPrompt = Utils.findRequiredViewAsType(source, R.id.connectionPrompt, "field 'connectionPrompt'", LinearLayout.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.supportAvatar = Utils.findRequiredViewAsType(source, R.id.support_avatar, "field 'supportAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateIntercomActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriberContainer = null;
    target.publisherContainer = null;
    target.disconnectCall = null;
    target.connectionPrompt = null;
    target.userAvatar = null;
    target.supportAvatar = null;

    // Removing the listener stops the view from calling into the activity after unbinding.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
