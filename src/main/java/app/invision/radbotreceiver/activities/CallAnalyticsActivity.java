/*
 * Shows call analytics for the signed-in user's client as five charts. Total calls and total call
 * duration are line charts, attended calls is a pie, missed versus attended is a pair of
 * horizontal bars, and peak times is a bar chart. Each fetch method sends the client id and the
 * current filter's from time, to time, robot and user selections to CallAnalyticsHandler. A
 * successful result goes to the matching populate method, which clears its chart and redraws it.
 * The shared DialogFilterSelection is the only filter state: choosing new filters in the dialog
 * replaces it and reruns all five fetches, while errors are only logged and leave that chart as it
 * was.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.CallAnalyticsHandler;
import app.invision.radbotreceiver.dialogs.GraphFilterDialog;
import app.invision.radbotreceiver.interfaces.FilterDialogSelectionListener;
import app.invision.radbotreceiver.models.DialogFilterSelection;
import app.invision.radbotreceiver.models.MissedVsAttednded;
import app.invision.radbotreceiver.models.TotalCallingDuration;
import app.invision.radbotreceiver.models.TotalCallsData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CallAnalyticsActivity extends BaseActivity {
    @BindView(R.id.total_calls)
    LineChart totalCallsChart;
    @BindView(R.id.user_call_attending)
    PieChart attendingCallsChart;
    @BindView(R.id.missed_vs_attended)
    HorizontalBarChart missedVSAttendedChart;
    @BindView(R.id.peak_time)
    BarChart peakTimeChart;
    @BindView(R.id.total_call_duration)
    LineChart totalCallDurationChart;
    @BindView(R.id.title)
    TextView title;
    /**
     * Current filter values, read by every fetch method; it starts as a fresh default selection
     * and is replaced whole when the dialog reports new choices.
     */
    DialogFilterSelection dialogFilterSelection = new DialogFilterSelection();
    /**
     * Client id as a string, filled in setupComponents; every fetch and the filter dialog pass it,
     * so they must run after it is set.
     */
    String clientId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here because setupComponents binds the annotated fields against this
        // content view.
        setContentView(R.layout.activity_call_analytics);

    }



    @Override
    public void setupComponents() {
        // Binds the chart and title fields and the two click handlers; this must happen before any
        // chart or the title is touched.
        ButterKnife.bind(this);
        // Appending "" turns the client id into the string form that the handler and the filter
        // dialog take.
        clientId = ((AppClass) getApplication()).getUser().getClientid() + "";
        title.setText("Call Analytics");
        // The five fetches are independent and each callback touches only its own chart, so the
        // order in which responses arrive does not matter.
        fetchTotalCalls();
        fetchTotalCallDuration();
        fetchAttendedCalls();
        fetchAttendedVSMissedCalls();
        fetchPeakTimes();
    }

    @Override
    public void setupListeners() {

    }

    /**
     * Builds one line point per item, with the list index as x and getData() as y, and shows the
     * item's label under that x; e.g. items ("Mon",4) and ("Tue",7) give points (0,4) and (1,7),
     * labelled Mon and Tue.
     */
    public void populateTotalCallsChart(ArrayList<TotalCallsData> data) {
        // Clearing first means an empty result leaves a blank chart rather than stale data from an
        // earlier filter.
        totalCallsChart.clear();

        if (data.size() == 0)
            return;

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new Entry(i, data.get(i).getData()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "ya yo");

        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.red));
        dataSet.setColor(ContextCompat.getColor(this, R.color.red));
        dataSet.setValueTextColor(ContextCompat.getColor(this, R.color.bluish_black));

        // The axis can ask for any x in range, including values between entries; the cast
        // truncates, so 1.6 reads index 1, and an x past the end throws, is caught, and gets an
        // empty label.
        totalCallsChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int position = (int) value;
                try {

                    return data.get(position).getLabel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });

        LineData lineData = new LineData(dataSet);


        // Hides the number printed at each point, so only the line and its circles show.
        lineData.setDrawValues(false);
        totalCallsChart.setData(lineData);
        // Only the left y-axis carries labels; the right one stays blank.
        totalCallsChart.getAxisRight().setDrawLabels(false);
        totalCallsChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The legend and description are turned off, so the data set's label never appears on
        // screen.
        totalCallsChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        totalCallsChart.setDescription(description);
        totalCallsChart.invalidate(); // refresh


    }

    /**
     * Each item becomes one slice sized by getData() and named by getLabel(); slices are drawn in
     * proportion to the total, e.g. values 3 and 1 give three quarters and one quarter of the pie.
     */
    public void populateAttendingCallsChart(ArrayList<TotalCallsData> data) {
        attendingCallsChart.clear();

        if (data.size() == 0)
            return;

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new PieEntry(data.get(i).getData(), data.get(i).getLabel()));

        }

        PieDataSet dataSet = new PieDataSet(entries, "data");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        // Returning an empty string hides every slice's numeric value, while the slice names from
        // the entries still draw.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        PieData pieData = new PieData(dataSet);


        attendingCallsChart.setData(pieData);
        // With no centre hole, the chart draws as a solid pie.
        attendingCallsChart.setDrawHoleEnabled(false);
        attendingCallsChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        attendingCallsChart.setDescription(description);
        attendingCallsChart.invalidate(); // refresh


    }

    /**
     * Always plots exactly two bars from the single result object, with no list to index.
     */
    public void populateMissedVSAttendedChart(MissedVsAttednded data) {
        missedVSAttendedChart.clear();
        ArrayList<BarEntry> values = new ArrayList<>();

        // Missed sits at x 0 and attended at x 1; a horizontal bar chart lays x along its vertical
        // axis, so these two bars stack on top of each other.
        values.add(new BarEntry(1, data.getAttended()));
        values.add(new BarEntry(0, data.getMissed()));

        BarDataSet dataSet = new BarDataSet(values, "DataSet 1");
        dataSet.setDrawIcons(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(dataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);

        // All axis labels and grid lines are switched off, so the bars show only their own values,
        // drawn at text size 10.
        missedVSAttendedChart.getLegend().setEnabled(false);
        missedVSAttendedChart.getXAxis().setDrawLabels(false);
        missedVSAttendedChart.getXAxis().setDrawGridLines(false);
        missedVSAttendedChart.getAxisRight().setDrawGridLines(false);
        missedVSAttendedChart.getAxisLeft().setDrawGridLines(false);
        missedVSAttendedChart.getXAxis().setDrawLabels(false);
        missedVSAttendedChart.getAxisLeft().setDrawLabels(false);
        missedVSAttendedChart.getAxisRight().setDrawLabels(false);
        Description description = new Description();
        description.setText("");
        missedVSAttendedChart.setDescription(description);
        missedVSAttendedChart.setData(barData);
        missedVSAttendedChart.invalidate();

    }

    /**
     * One bar per item, at x equal to its index and with height getData(); the labels come from
     * the same list, as in the total calls chart.
     */
    public void populatePeakTimeChart(ArrayList<TotalCallsData> response) {
        ArrayList<BarEntry> values = new ArrayList<>();
        peakTimeChart.clear();

        if (response.size() == 0)
            return;

        for (int i = 0; i < response.size(); i++) {
            values.add(new BarEntry(i, response.get(i).getData()));

        }
        BarDataSet dataSet = new BarDataSet(values, "DataSet 1");
        dataSet.setDrawIcons(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(dataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);

        peakTimeChart.getLegend().setEnabled(false);
        // Both y-axes start at 0, so bar heights can be compared directly even when every count is
        // large.
        peakTimeChart.getAxisLeft().setAxisMinValue(0);
        peakTimeChart.getAxisRight().setAxisMinValue(0);

        // Same index-to-label lookup as total calls: x 3.0 reads item 3's label, and an
        // out-of-range x gives an empty label.
        peakTimeChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int position = (int) value;
                try {

                    return response.get(position).getLabel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });

        peakTimeChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        peakTimeChart.getAxisRight().setDrawLabels(false);

        Description description = new Description();
        description.setText("");
        peakTimeChart.setDescription(description);
        peakTimeChart.setData(barData);
        peakTimeChart.invalidate();


    }

    /**
     * The points come from the list nested inside TotalCallingDuration, so that list is checked
     * for null before its size; either case leaves the chart cleared and empty.
     */
    public void populateTotalCallDurationChart(TotalCallingDuration data) {
        totalCallDurationChart.clear();

        if (data.getTotalCallsData() == null)
            return;

        if (data.getTotalCallsData().size() == 0)
            return;
        // Kept in a local so the axis formatter below reads the same list the entries were built
        // from.
        ArrayList<TotalCallsData> callsData = data.getTotalCallsData();

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < callsData.size(); i++) {
            entries.add(new Entry(i, callsData.get(i).getData()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "ya yo");

        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.red));
        dataSet.setColor(ContextCompat.getColor(this, R.color.red));
        dataSet.setValueTextColor(ContextCompat.getColor(this, R.color.bluish_black));

        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);
        totalCallDurationChart.setData(lineData);
        totalCallDurationChart.getAxisRight().setDrawLabels(false);
        totalCallDurationChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter maps x back to the item label in the same way as the other charts, and is
        // used when invalidate redraws.
        totalCallDurationChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int position = (int) value;
                try {

                    return callsData.get(position).getLabel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });
        totalCallDurationChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        totalCallDurationChart.setDescription(description);
        totalCallDurationChart.invalidate(); // refresh


    }

    /**
     * Opens the filter dialog seeded with the current selection and client id, so the dialog can
     * show what is already applied.
     */
    @Override
    @OnClick(R.id.open_filter)
    public void showFilterDialog() {
        GraphFilterDialog.instantiateGraphFilterDialog(clientId, dialogFilterSelection, new FilterDialogSelectionListener() {
            @Override
            public void onFiltersSelected(DialogFilterSelection selection) {
                // The new selection is stored before fetching, because each fetch reads its filter
                // values from this field at call time.
                dialogFilterSelection = selection;
                fetchTotalCalls();
                fetchTotalCallDuration();
                fetchAttendedCalls();
                fetchAttendedVSMissedCalls();
                fetchPeakTimes();
            }
        }).show(getSupportFragmentManager(), "filter dialog");
    }

    /**
     * Requests per-label call counts for the client within the filtered time window and robot and
     * user selections; on success, the list goes to populateTotalCallsChart.
     */
    public void fetchTotalCalls() {
        CallAnalyticsHandler.getTotalCallCount(clientId,
                dialogFilterSelection.getFromTime(),
                dialogFilterSelection.getToTime(),
                dialogFilterSelection.getRobotSelection(),
                dialogFilterSelection.getUserSelection(),
                new ApiHandlerListener<ArrayList<TotalCallsData>>() {
                    @Override
                    public void onApiResponse(ArrayList<TotalCallsData> result, Error error) {
                        // Only a null error counts as success.
                        if (error == null) {
                            populateTotalCallsChart(result);
                        } else {
                            Log.d("Total Calls", "Error " + error.getMessage());


                        }
                    }
                });
    }

    /**
     * Same request shape as fetchTotalCalls, but the result feeds the attended-calls pie.
     */
    public void fetchAttendedCalls() {
        CallAnalyticsHandler.getAttendedCalls(clientId,
                dialogFilterSelection.getFromTime(),
                dialogFilterSelection.getToTime(),
                dialogFilterSelection.getRobotSelection(),
                dialogFilterSelection.getUserSelection(),
                new ApiHandlerListener<ArrayList<TotalCallsData>>() {
                    @Override
                    public void onApiResponse(ArrayList<TotalCallsData> result, Error error) {
                        if (error == null) {

                            populateAttendingCallsChart(result);
                        } else {
                            Log.d("Attended Calls", "Error " + error.getMessage());


                        }
                    }
                });
    }

    /**
     * The result here is a single MissedVsAttednded object rather than a list.
     */
    public void fetchAttendedVSMissedCalls() {
        CallAnalyticsHandler.getMissedVsAttendedCalls(clientId,
                dialogFilterSelection.getFromTime(),
                dialogFilterSelection.getToTime(),
                dialogFilterSelection.getRobotSelection(),
                dialogFilterSelection.getUserSelection(),
                new ApiHandlerListener<MissedVsAttednded>() {
                    @Override
                    public void onApiResponse(MissedVsAttednded result, Error error) {
                        if (error == null) {

                            populateMissedVSAttendedChart(result);
                        } else {
                            Log.d("MissedVs Attended Calls", "Error " + error.getMessage());


                        }
                    }
                });
    }

    /**
     * Same filter arguments; the per-label counts feed the peak-time bar chart.
     */
    public void fetchPeakTimes() {
        CallAnalyticsHandler.getPeakTime(clientId,
                dialogFilterSelection.getFromTime(),
                dialogFilterSelection.getToTime(),
                dialogFilterSelection.getRobotSelection(),
                dialogFilterSelection.getUserSelection(),
                new ApiHandlerListener<ArrayList<TotalCallsData>>() {
                    @Override
                    public void onApiResponse(ArrayList<TotalCallsData> result, Error error) {
                        if (error == null) {

                            populatePeakTimeChart(result);
                        } else {
                            Log.d("Peak Times", "Error " + error.getMessage());


                        }
                    }
                });
    }

    /**
     * The result wraps its list in TotalCallingDuration, which populateTotalCallDurationChart
     * unwraps.
     */
    public void fetchTotalCallDuration() {
        CallAnalyticsHandler.getTotalCallsDuration(clientId,
                dialogFilterSelection.getFromTime(),
                dialogFilterSelection.getToTime(),
                dialogFilterSelection.getRobotSelection(),
                dialogFilterSelection.getUserSelection(),
                new ApiHandlerListener<TotalCallingDuration>() {
                    @Override
                    public void onApiResponse(TotalCallingDuration result, Error error) {
                        if (error == null) {
                            populateTotalCallDurationChart(result);
                        } else {
                            Log.d("Total Call", "Duration Error " + error.getMessage());


                        }
                    }
                });
    }

    /**
     * Closes this screen by finishing the activity; it runs when the back_nav view is clicked.
     */
    @OnClick(R.id.back_nav)
    public void onBackNav(){
        finish();
    }
}
