/*
 * Connects CallAnalyticsActivity to its layout. The constructor looks up each chart and the title
 * by id and stores them in the activity's fields. It also attaches click handlers to the
 * open_filter and back_nav views, which call showFilterDialog and onBackNav. unbind reverses this
 * by nulling the fields and removing both listeners, and it may run only once.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class CallAnalyticsActivity_ViewBinding implements Unbinder {
  private CallAnalyticsActivity target;

  private View view7f0a005d;

  private View view7f0a01b4;

  @UiThread
  public CallAnalyticsActivity_ViewBinding(CallAnalyticsActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallAnalyticsActivity_ViewBinding(final CallAnalyticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type.
    target.totalCallsChart = Utils.findRequiredViewAsType(source, R.id.total_calls, "field 'totalCallsChart'", LineChart.class);
    target.attendingCallsChart = Utils.findRequiredViewAsType(source, R.id.user_call_attending, "field 'attendingCallsChart'", PieChart.class);
    target.missedVSAttendedChart = Utils.findRequiredViewAsType(source, R.id.missed_vs_attended, "field 'missedVSAttendedChart'", HorizontalBarChart.class);
    target.peakTimeChart = Utils.findRequiredViewAsType(source, R.id.peak_time, "field 'peakTimeChart'", BarChart.class);
    target.totalCallDurationChart = Utils.findRequiredViewAsType(source, R.id.total_call_duration, "field 'totalCallDurationChart'", LineChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_filter, "method 'showFilterDialog'");
    // The clickable views are kept so that unbind can detach their listeners.
    view7f0a01b4 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterDialog();
      }
    });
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
    CallAnalyticsActivity target = this.target;
    // The target is nulled next, so a second unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCallsChart = null;
    target.attendingCallsChart = null;
    target.missedVSAttendedChart = null;
    target.peakTimeChart = null;
    target.totalCallDurationChart = null;
    target.title = null;

    view7f0a01b4.setOnClickListener(null);
    view7f0a01b4 = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
