/*
 * Connects the views of a WallySettingsActivity layout to the activity's fields, makes a click on
 * the schedule layout call scheduleSection, and releases all of it again in unbind. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does
 * every lookup. Construction must come first, and unbind may run only once, since a second call
 * throws.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallySettingsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the activity's fields. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private WallySettingsActivity target;

  /**
   * The activity has no field for this view, so it is kept here; otherwise unbind could not remove
   * its click listener.
   */
  private View linearLayoutScheduleView;

  @UiThread
  public WallySettingsActivity_ViewBinding(WallySettingsActivity target) {
    // Searches the whole window under the decor view. The activity's content must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallySettingsActivity_ViewBinding(final WallySettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error if the id is missing under source or the view is
    // not the given class. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textViewTablet = Utils.findRequiredViewAsType(source, R.id.textViewTablet, "field 'textViewTablet'", TextView.class);
    target.textViewUploadImage = Utils.findRequiredViewAsType(source, R.id.textViewUploadImage, "field 'textViewUploadImage'", TextView.class);
    target.textViewUploadVideo = Utils.findRequiredViewAsType(source, R.id.textViewUploadVideo, "field 'textViewUploadVideo'", TextView.class);
    target.imageViewTablet = Utils.findRequiredViewAsType(source, R.id.imageViewTablet, "field 'imageViewTablet'", ImageView.class);
    target.videoViewTablet = Utils.findRequiredViewAsType(source, R.id.videoViewTablet, "field 'videoViewTablet'", VideoView.class);
    target.editTextTextForTablet = Utils.findRequiredViewAsType(source, R.id.editTextTextForTablet, "field 'editTextTextForTablet'", EditText.class);
    target.back_nav = Utils.findRequiredViewAsType(source, R.id.back_nav, "field 'back_nav'", ImageView.class);
    target.recyclerViewTextColors = Utils.findRequiredViewAsType(source, R.id.recyclerViewTextColors, "field 'recyclerViewTextColors'", RecyclerView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", Spinner.class);
    target.spinnerRobot = Utils.findRequiredViewAsType(source, R.id.spinnerRobot, "field 'spinnerRobot'", Spinner.class);
    target.linearLayoutText = Utils.findRequiredViewAsType(source, R.id.linearLayoutText, "field 'linearLayoutText'", LinearLayout.class);
    target.linearLayoutImage = Utils.findRequiredViewAsType(source, R.id.linearLayoutImage, "field 'linearLayoutImage'", LinearLayout.class);
    target.linearLayoutVideo = Utils.findRequiredViewAsType(source, R.id.linearLayoutVideo, "field 'linearLayoutVideo'", LinearLayout.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recyclerViewSchedule, "field 'recyclerViewSchedule'", RecyclerView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    // Only the click is needed here, so the view is looked up as a plain View. The quoted text
    // names the target method in any lookup error.
    view = Utils.findRequiredView(source, R.id.linearLayoutSchedule, "method 'scheduleSection'");
    linearLayoutScheduleView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap does
    // not call scheduleSection twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleSection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallySettingsActivity target = this.target;
    // A second unbind, or an unbind before binding finished, lands here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call trips the check above instead of
    // touching the activity again.
    this.target = null;

    target.title = null;
    target.textViewTablet = null;
    target.textViewUploadImage = null;
    target.textViewUploadVideo = null;
    target.imageViewTablet = null;
    target.videoViewTablet = null;
    target.editTextTextForTablet = null;
    target.back_nav = null;
    target.recyclerViewTextColors = null;
    target.spinnerType = null;
    target.spinnerRobot = null;
    target.linearLayoutText = null;
    target.linearLayoutImage = null;
    target.linearLayoutVideo = null;
    target.recyclerViewSchedule = null;
    target.buttonSave = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the schedule
    // view no longer keeps it alive.
    linearLayoutScheduleView.setOnClickListener(null);
    linearLayoutScheduleView = null;
  }
}
