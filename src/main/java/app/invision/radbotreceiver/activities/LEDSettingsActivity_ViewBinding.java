/*
 * ButterKnife view binding for LEDSettingsActivity. The constructor looks up each bound view by id
 * in the source view, checks its type and assigns it to the activity's field. It also attaches
 * debounced click listeners to done, back_nav and schedule_section that call postData, backNav and
 * scheduleSection. Those three views are kept so that unbind, which may run only once, can detach
 * their listeners after nulling every field.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class LEDSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings have already been
   * cleared.
   */
  private LEDSettingsActivity target;

  /**
   * Holds the done view so unbind can remove its click listener.
   */
  private View view7f0a00cb;

  /**
   * Holds the back_nav view so unbind can remove its click listener.
   */
  private View view7f0a005d;

  /**
   * Holds the schedule_section view so unbind can remove its click listener.
   */
  private View view7f0a01fe;

  @UiThread
  public LEDSettingsActivity_ViewBinding(LEDSettingsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LEDSettingsActivity_ViewBinding(final LEDSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // string names the field in that error.
    target.ledSettingsTab = Utils.findRequiredViewAsType(source, R.id.led_settings_tab, "field 'ledSettingsTab'", TabLayout.class);
    target.ledSettingsPager = Utils.findRequiredViewAsType(source, R.id.led_settings_pager, "field 'ledSettingsPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emergency = Utils.findRequiredViewAsType(source, R.id.emergency, "field 'emergency'", SwitchCompat.class);
    target.scrollONOFF = Utils.findRequiredViewAsType(source, R.id.scroll_on_off, "field 'scrollONOFF'", SwitchCompat.class);
    target.scrollSpeed = Utils.findRequiredViewAsType(source, R.id.scroll_speed, "field 'scrollSpeed'", SeekBar.class);
    target.scrollStringONOFF = Utils.findRequiredViewAsType(source, R.id.scroll_string_on_off, "field 'scrollStringONOFF'", SwitchCompat.class);
    target.scrollStringSpeed = Utils.findRequiredViewAsType(source, R.id.scroll_string_speed, "field 'scrollStringSpeed'", SeekBar.class);
    target.front = Utils.findRequiredViewAsType(source, R.id.front, "field 'front'", SwitchCompat.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SwitchCompat.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", SwitchCompat.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", SwitchCompat.class);
    target.entireUnit = Utils.findRequiredViewAsType(source, R.id.entire_unit, "field 'entireUnit'", SwitchCompat.class);
    target.isLongString = Utils.findRequiredViewAsType(source, R.id.is_long_string, "field 'isLongString'", SwitchCompat.class);
    target.scrollStringText = Utils.findRequiredViewAsType(source, R.id.scroll_string_text, "field 'scrollStringText'", EditText.class);
    // The done view is looked up once and serves both as a field and as a click target; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'postData'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", ImageView.class);
    view7f0a00cb = view;
    // A debounced listener suppresses rapid repeat taps, so one burst of taps on Done posts the
    // data once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postData();
      }
    });
    target.scheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'scheduleList'", RecyclerView.class);
    target.customMessageOn = Utils.findRequiredViewAsType(source, R.id.is_custom_message_on, "field 'customMessageOn'", SwitchCompat.class);
    target.customMessageSpinner = Utils.findRequiredViewAsType(source, R.id.customMessageSpinner, "field 'customMessageSpinner'", Spinner.class);
    // back_nav and schedule_section are not fields of the activity; they are only used as click
    // targets.
    view = Utils.findRequiredView(source, R.id.back_nav, "method 'backNav'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNav();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_section, "method 'scheduleSection'");
    view7f0a01fe = view;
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
    LEDSettingsActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledSettingsTab = null;
    target.ledSettingsPager = null;
    target.title = null;
    target.emergency = null;
    target.scrollONOFF = null;
    target.scrollSpeed = null;
    target.scrollStringONOFF = null;
    target.scrollStringSpeed = null;
    target.front = null;
    target.back = null;
    target.left = null;
    target.right = null;
    target.entireUnit = null;
    target.isLongString = null;
    target.scrollStringText = null;
    target.done = null;
    target.scheduleList = null;
    target.customMessageOn = null;
    target.customMessageSpinner = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
  }
}
