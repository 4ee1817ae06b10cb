/*
 * Shows one robot's battery and environment readings and its two doors, and refreshes the battery
 * figures every 5000 ms while the fragment is visible. setupComponents binds the views, styles the
 * pie chart, and sends one battery request and one controls request. A battery answer goes through
 * populateData, which fills the text views, colours the status labels with setStatus, and redraws
 * the two-slice chart from yData via addDataSet. A controls answer sets the door names and their
 * open or closed labels. Tapping a door card flips its label and sends the new state under
 * robotName. The timer field is shared by setUserVisibleHint, onDestroyView and onDestroy, and
 * each of them cancels it.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.BatteryStatus;
import app.invision.radbotreceiver.models.RobotDoors;
import app.invision.radbotreceiver.models.TowerControls;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RobotStatusFragment extends BaseFragment {
    @BindView(R.id.battery_status)
    PieChart batteryStatus;
    int robotID;
    Unbinder unbinder;
    String robotName;
    View mRootView;
    @BindView(R.id.hour)
    TextView estimatedTimetoChange;
    @BindView(R.id.unit_estimated)
    TextView unitEstimated;
    @BindView(R.id.charging)
    TextView charging;
    @BindView(R.id.running)
    TextView running;
    @BindView(R.id.off)
    TextView off;
    @BindView(R.id.lastBatteryChangeDate)
    TextView lastChangeBattery;
    @BindView(R.id.compartment_temperature)
    TextView compartmentTemperature;
    @BindView(R.id.pc_area_temperature)
    TextView pcAreaTemperature;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.gyro_alert)
    TextView gyroAlert;
    @BindView(R.id.voltage)
    TextView voltage;
    BaseActivity activity;

    /**
     * Created in setUserVisibleHint and cancelled on hide, in onDestroyView and in onDestroy.
     */
    Timer timer;
    @BindView(R.id.tvDoor2)
    TextView tvDoor2;
    @BindView(R.id.tvDoor1)
    TextView tvDoor1;
    @BindView(R.id.cvDoor1)
    CardView cvDoor1;
    @BindView(R.id.cvDoor2)
    CardView cvDoor2;
    @BindView(R.id.tvDoor1Name)
    TextView tvDoor1Name;
    @BindView(R.id.tvDoor2Name)
    TextView tvDoor2Name;

    /**
     * The values are set on the new instance and kept in the arguments too, which the system keeps
     * when it recreates the fragment; onCreate reads them back. robotID drives the status and controls requests, and name is what
     * door updates send.
     */
    public static Fragment initiateFragent(int robotID, String name) {
        RobotStatusFragment fragment = new RobotStatusFragment();
        fragment.robotID = robotID;
        fragment.robotName = name;
        Bundle args = new Bundle();
        args.putInt("robotID", robotID);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the arguments that initiateFragent stored, so it needs a fragment built through
     * that factory.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        robotID = getArguments().getInt("robotID");
        robotName = getArguments().getString("name");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_robot_status, null, false);
        // setupComponents binds the views first, so the chart can be styled and the requests sent.
        // Binding again on the next line keeps the Unbinder that onDestroyView releases.
        setupComponents(mRootView);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void setupComponents(View view) {
        ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        // Sets the chart up as a ring of two slices with no rotation, legend, description, labels
        // or tap highlight. The hole takes 78 percent of the radius.
        batteryStatus.setRotationEnabled(false);
        batteryStatus.setHoleRadius(78f);
        batteryStatus.setTransparentCircleAlpha(0);
        batteryStatus.setCenterText("");
        batteryStatus.setCenterTextSize(10f);
        batteryStatus.setDrawEntryLabels(false);
        batteryStatus.getLegend().setEnabled(false);
        batteryStatus.getDescription().setEnabled(false);
        batteryStatus.setHighlightPerTapEnabled(false);
        // Both requests go out right after binding, and each answer checks getView() before
        // touching the views.
        fetchScotStatus();
        getControls();
    }


    /**
     * Holds the slice values in order as charged percentage and remainder, with 10/90 shown until
     * the first answer arrives.
     */
    private float[] yData = {10f, 90f};
    private String[] xData = {"", ""};

    private void addDataSet() {
        Log.d("Chart Initiated", "addDataSet started");
        ArrayList<PieEntry> yEntrys = new ArrayList<>();
        ArrayList<String> xEntrys = new ArrayList<>();

        // Each yData value becomes one entry in order, so slice 0 takes the first colour below and
        // slice 1 the second.
        for (int i = 0; i < yData.length; i++) {
            yEntrys.add(new PieEntry(yData[i], i));
        }

        for (int i = 1; i < xData.length; i++) {
            xEntrys.add(xData[i]);
        }

        //create the data set
        PieDataSet pieDataSet = new PieDataSet(yEntrys, "Employee Sales");
        pieDataSet.setSliceSpace(0);
        pieDataSet.setValueTextSize(12);
        pieDataSet.setDrawValues(false);

        //add colors to dataset
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours go to slices by position: the charge slice is orange and the remainder is bluish
        // black.
        colors.add(ContextCompat.getColor(getActivity(), R.color.orange_color));
        colors.add(ContextCompat.getColor(getActivity(), R.color.bluish_black));

        pieDataSet.setColors(colors);
        //create pie data object
        PieData pieData = new PieData(pieDataSet);
        // invalidate makes the chart redraw with the new data.
        batteryStatus.setData(pieData);
        batteryStatus.invalidate();
    }

    public void fetchScotStatus() {
        RobotHandler.getBatteryStatus(robotID, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object res, Error error) {
                // An answer that comes while the fragment has no views (the page was left) has
                // nothing to fill.
                if (getView() == null)
                    return;
                if (error == null) {
                    populateData((BatteryStatus) res);
                } else {
                    Log.d("fetchScot Status", "error " + error.getMessage());
                }
            }
        });
    }

    /**
     * Called only from the battery callback, after the view check has passed, so the bound views
     * are present here.
     */
    public void populateData(BatteryStatus status) {
        DecimalFormat df = new DecimalFormat("#.####");
        df.setMinimumFractionDigits(1);
        String estimatedTimeToChange = status.getEstimatedTimeToChange();
        // For "3 Hrs" this shows "3" with the unit "Hrs", and for "45 Mins" it shows "45" with
        // "Mins". For null or any other text, both views keep their previous values.
        if (estimatedTimeToChange != null){
            if (estimatedTimeToChange.contains("Hrs")){

                this.estimatedTimetoChange.setText(""+ estimatedTimeToChange.replace(" Hrs", ""));
                this.unitEstimated.setText("Hrs");
            } else if  (estimatedTimeToChange.contains("Mins")){
                this.estimatedTimetoChange.setText(""+ estimatedTimeToChange.replace(" Mins", ""));
                this.unitEstimated.setText("Mins");
            }
        }
        // The int casts drop the fraction toward zero, so 36.8 shows as 36 and -2.5 shows as -2.
        int temperatureCompartment = (int) status.getCompartmentTemperature();
        int gyroAlert = (int) status.getGyro();
        int pcArea = (int) status.getPcAreaTemperature();
        int voltage = (int) status.getVoltage();
        // For example, 36 with the unit "C" reads "36°C".
        this.compartmentTemperature.setText(temperatureCompartment +"°"+status.getTempUnit());
        this.pcAreaTemperature.setText(pcArea+"°"+status.getTempUnit());
        this.percentage.setText(status.getScotStatus() + "%");
        this.lastChangeBattery.setText("" + AppUtils.getFormattedDate(status.getLastBatteryChange()));
        this.gyroAlert.setText(gyroAlert +"°");
        this.voltage.setText(voltage+" volts");
        Log.d("running status", status.getStatus());
        setStatus(status.getStatus());
        // A charge of 72 makes yData {72, 28}, so the two slices always add up to 100.
        float value = 100 - status.getScotStatus();
        yData[0] = status.getScotStatus();
        yData[1] = value;
        addDataSet();
    }

    @Override
    public void setupListeners(View view) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fresh Timer starts on every visible hint, in place of any earlier one. It fires
        // immediately and then every 5000 ms on the timer's own thread. Hiding the fragment cancels
        // it, and so do onDestroyView and onDestroy.
        if (isVisibleToUser) {
            Log.d("Fragment Visible", "true");
            // fragment visible;

            if (timer != null)
                timer.cancel();
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Log.d("Task Executed", "Executed");
                    fetchScotStatus();
                }
            }, 0, 5000);

        } else {
            Log.d("Fragment Visible", "false");
            if (timer != null)
                timer.cancel();
        }
    }

    /**
     * Only the exact value "off" lights the off label. Any other value, including a charging
     * state, lights running in green, and charging always stays inactive. The status must not be
     * null, because equals is called on it.
     */
    public void setStatus(String status) {
        if (status.equals("off")) {
            off.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orange_color));
            running.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.deactive_color));
            charging.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.deactive_color));
        } else {
            off.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.deactive_color));
            running.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.running_green));
            charging.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.deactive_color));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    /**
     * ButterKnife's generated binding routes clicks from both door cards here, and each card maps
     * to its door code.
     */
    @OnClick({R.id.cvDoor1, R.id.cvDoor2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvDoor1:
                changeDoorStatus(tvDoor1, "D1");
                break;
            case R.id.cvDoor2:
                changeDoorStatus(tvDoor2, "D2");
                break;
        }
    }

    /**
     * The label's current text stands for the door state. If it reads the close string, the door
     * is sent open and the label turns green, otherwise the door is sent closed and turns red. The
     * label changes at once and is not reverted if the request fails.
     */
    private void changeDoorStatus(TextView tv, String option) {
        if (tv.getText().toString().equals(getString(R.string.close))) {
            updateDoorStatus(option, true);
            tv.setText(activity.getString(R.string.open));
            tv.setTextColor(activity.getColor(R.color.green));
        } else {
            tv.setText(activity.getString(R.string.close));
            updateDoorStatus(option, false);
            tv.setTextColor(activity.getColor(R.color.red));
        }
    }

    /**
     * Shows the state the server reports: it sets the door name and then chooses the label and
     * colour from isDoorOpen.
     */
    private void changeDoorStatus(TextView tv, TextView tvName, RobotDoors doors) {
        tvName.setText(doors.getDoorName());
        if (doors.isDoorOpen()) {
            tv.setText(activity.getString(R.string.open));
            tv.setTextColor(activity.getColor(R.color.green));
        } else {
            tv.setText(activity.getString(R.string.close));
            tv.setTextColor(activity.getColor(R.color.red));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views go now, so the polling that fills them stops (the details page left for
        // another screen keeps this fragment).
        if (timer != null)
            timer.cancel();
        // Clears every bound view field and the door-card click listeners.
        unbinder.unbind();
    }

    /**
     * Door 1 shows the first entry of the returned list and door 2 the second, so the list must
     * hold at least two doors.
     */
    public void getControls() {
        RobotHandler.getRobotControls(robotID, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object res, Error error) {
                if (getView() == null)
                    return;
                if (error == null) {
                    TowerControls controls = (TowerControls) res;
                    ArrayList<RobotDoors> doors = controls.getRobotDoors();
                    changeDoorStatus(tvDoor1, tvDoor1Name, doors.get(0));
                    changeDoorStatus(tvDoor2, tvDoor2Name, doors.get(1));
                } else {
                    Log.d("get Controls", "" + error.getMessage());
                }
            }
        });
    }

    /**
     * Door changes are addressed by robotName, not robotID. Errors are only logged, so the label
     * that was already flipped stays as it is.
     */
    public void updateDoorStatus(String option, boolean open) {
        RobotHandler.setDoorStatus(robotName, option, open, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object res, Error error) {
                if (error != null) {
                    Log.d("get Controls", "" + error.getMessage());
                }
            }
        });
    }
}
