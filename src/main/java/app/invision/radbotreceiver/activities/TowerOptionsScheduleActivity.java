/*
 * Lets the user build one schedule of tower modules for a robot by choosing weekdays, a time
 * window or the whole day, and a set of module options, then submitting it. The day checkboxes add
 * and remove weekday abbreviations in days, the two time pickers write converted times into the
 * shared timings object, and the options dialog replaces options and refreshes the summary text.
 * Done copies the days and option ids into timings and checks them locally. It then asks the
 * server to validate the schedule and posts it only when validation returns no conflicts, closing
 * the screen on success. Any change to an input hides a stale error message.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.interfaces.TowerOptionsListener;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.RobotModuleTiming;
import app.invision.radbotreceiver.models.TowerModuleSchedule;
import app.invision.radbotreceiver.models.TowerOption;
import app.invision.radbotreceiver.utils.AppUtils;
import app.invision.radbotreceiver.utils.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

public class TowerOptionsScheduleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.mon)
    CheckBox mon;
    @BindView(R.id.tue)
    CheckBox tue;
    @BindView(R.id.wed)
    CheckBox wed;
    @BindView(R.id.thu)
    CheckBox thu;
    @BindView(R.id.fri)
    CheckBox fri;
    @BindView(R.id.sat)
    CheckBox sat;
    @BindView(R.id.sun)
    CheckBox sun;
    @BindView(R.id.is_24_hour)
    CheckBox is24Hour;
    @BindView(R.id.message)
    TextView optionsText;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.title)
    TextView title;
    /**
     * Weekday abbreviations in the order they were checked; the contains guards below keep each
     * one at most once.
     */
    ArrayList<String> days = new ArrayList<>();
    /**
     * The single timing entry that the listeners fill in and that is sent as the only element of
     * the schedule's timing list.
     */
    RobotModuleTiming timings = new RobotModuleTiming();
    /**
     * The last selection returned by the options dialog; its ids are passed back to the dialog and
     * sent with the schedule.
     */
    ArrayList<TowerOption> options = new ArrayList<>();
    /**
     * Read from the "id" intent extra, falling back to 0 when the extra is absent.
     */
    int robotId;
    String robotNick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_options_schedule);
    }

    @Override
    public void setupComponents() {
        // Binding fills the annotated view fields, so it has to run before title is used on the
        // next lines or title would still be null.
        ButterKnife.bind(this);
        robotId = getIntent().getIntExtra("id", 0);
        robotNick = getIntent().getStringExtra("nick");
        title.setText(robotNick);
    }

    @Override
    public void setupListeners() {
        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                }

                // Only the flag is recorded here; when it is set, the concrete start and end times
                // are written in onDoneClicked.
                timings.setTwentyFourHour(isChecked);
            }
        });

        // All seven day boxes share this activity's onCheckedChanged, which tells them apart by
        // view id.
        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wed.setOnCheckedChangeListener(this);
        thu.setOnCheckedChangeListener(this);
        fri.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);
    }

    /**
     * Keeps days in step with the day checkboxes and colours the box blue when checked and bluish
     * black when cleared. Example: checking Wed and then Mon gives ["Wed", "Mon"], and unchecking
     * Wed afterwards leaves ["Mon"].
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (errorText.getVisibility() == View.VISIBLE) {
            errorText.setVisibility(View.GONE);
        }
        if (isChecked) {

            switch (id) {
                case R.id.mon:
                    // The guard stops a duplicate entry if the listener reports the checked state
                    // for a box that is already in the list.
                    if (!days.contains("Mon")) {
                        days.add("Mon");
                    }
                    break;

                case R.id.tue:
                    if (!days.contains("Tue")) {
                        days.add("Tue");
                    }
                    break;

                case R.id.wed:
                    if (!days.contains("Wed")) {
                        days.add("Wed");
                    }
                    break;

                case R.id.thu:
                    if (!days.contains("Thu")) {
                        days.add("Thu");
                    }
                    break;

                case R.id.fri:
                    if (!days.contains("Fri")) {
                        days.add("Fri");
                    }
                    break;

                case R.id.sat:
                    if (!days.contains("Sat")) {
                        days.add("Sat");
                    }
                    break;

                case R.id.sun:
                    if (!days.contains("Sun")) {
                        days.add("Sun");
                    }
                    break;

            }
            buttonView.setBackgroundResource(R.color.blue);

        } else {
            buttonView.setBackgroundResource(R.color.bluish_black);

            switch (id) {
                case R.id.mon:
                    // remove(Object) deletes the matching string, and the guard makes it a no-op
                    // when the day was never added.
                    if (days.contains("Mon")) {

                        days.remove("Mon");
                    }
                    break;

                case R.id.tue:
                    if (days.contains("Tue")) {

                        days.remove("Tue");
                    }
                    break;

                case R.id.wed:
                    if (days.contains("Wed")) {

                        days.remove("Wed");
                    }
                    break;

                case R.id.thu:
                    if (days.contains("Thu")) {

                        days.remove("Thu");
                    }
                    break;

                case R.id.fri:
                    if (days.contains("Fri")) {

                        days.remove("Fri");
                    }
                    break;

                case R.id.sat:
                    if (days.contains("Sat")) {

                        days.remove("Sat");
                    }
                    break;

                case R.id.sun:
                    if (days.contains("Sun")) {

                        days.remove("Sun");
                    }
                    break;
            }
        }
    }

    /**
     * Both time fields share this handler, and the TextView that was tapped decides which end of
     * the window the picked time sets.
     */
    @OnClick({R.id.fromtime, R.id.toTime})
    public void onTimeClicked(final TextView textView) {

        Log.d("Clicked", "clicked");

        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourofDay, int minute, int second) {


                if (errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                }

                // Zero-pads both parts, so hour 9 and minute 5 become "09:05"; the field shows
                // this local string while timings keeps the converted value.
                String min = (minute < 10) ? "0" + minute : "" + minute;
                String hours = (hourofDay < 10) ? "0" + hourofDay : "" + hourofDay;
                String timeString = hours + ":" + min;

                Log.d("hourofDay", hourofDay + "");
                // The schedule stores times in UTC; the field shows local time
                if (textView.getId() == R.id.fromtime) {
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(timeString));
                } else if (textView.getId() == R.id.toTime) {
                    timings.setTimeTo(AppUtils.convertTimetoUTC(timeString));
                }
                textView.setText(timeString);

            }
        }, false);

        // The false passed to newInstance above opens the picker in 12-hour display, but hourofDay
        // still arrives in the 0–23 range.
        tpd.show(getSupportFragmentManager(), "TimeDilog");
    }

    @OnClick(R.id.message)
    public void onSelectOptions() {
        // The current option ids go to the dialog. A null result leaves the earlier selection and
        // any error message unchanged.
        DialogUtils.showTowerOptionsDialog(this, robotId, getOptionsIDs(), new TowerOptionsListener() {
            @Override
            public void onTowerOptionsSelected(ArrayList<TowerOption> options) {
                if (options != null) {
                    errorText.setVisibility(View.GONE);

                    TowerOptionsScheduleActivity.this.options = options;
                    populateSelectedSettings();
                }
            }
        });
    }

    /**
     * Returns ids in selection order, or an empty list when nothing is selected.
     */
    public ArrayList<Integer> getOptionsIDs() {
        ArrayList<Integer> ids = new ArrayList<>();

        for (TowerOption option : options) {
            ids.add(option.getId());
        }

        return ids;
    }

    @OnClick(R.id.done)
    public void onDoneClicked() {

        timings.setDays(days);
        timings.setModuleIds(getOptionsIDs());
        final ArrayList<RobotModuleTiming> timingsList = new ArrayList<>();
        timingsList.add(timings);


        // The schedule is assembled before the checks and is simply discarded if one of them
        // fails.
        final TowerModuleSchedule schedule = new TowerModuleSchedule();
        schedule.setRobotID(robotId);
        schedule.setRobotModuleTimings(timingsList);

        // Checks run in order: days, then options, then times, and only the first failing check's
        // message is shown.
        if (days.size() == 0) {
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);
            return;
        }

        if (options.size() == 0) {
            errorText.setText("Please Select Tower Options to be Displayed");
            errorText.setVisibility(View.VISIBLE);
            return;
        }


        if (timings.isTwentyFourHour() == false) {
            // Without the whole-day flag, both ends of the window must have been picked.
            if (timings.getTimeTo().equals("") || timings.getTimeFrom().equals("")) {
                errorText.setText("start time and end time cannot be empty");
                errorText.setVisibility(View.VISIBLE);
                return;
            }
        } else if (timings.isTwentyFourHour() == true) {
            // A 24-hour schedule covers the whole day
            timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
            timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));
        }

        // The schedule holds this same timings object, so the whole-day times set just above are
        // part of what is validated and saved.
        validateResponse(schedule);

    }

    /**
     * The server answers with a list of conflicting entries, and an empty list means the schedule
     * can be added. Otherwise only the first conflict is reported, built from its non-null fields,
     * for example "Invalid Entry : Days : Mon Time from : …". A transport or API error is shown as
     * a toast instead.
     */
    public void validateResponse(final TowerModuleSchedule schedule) {
        RobotHandler.validateTowerSchedule(schedule, new ApiHandlerListener<ArrayList<LEDValidation>>() {
            @Override
            public void onApiResponse(ArrayList<LEDValidation> response, Error error) {
                if (error == null) {
                    if (response.size() == 0) {

                        addTowerOptionsSchedule(schedule);

                    } else {
                        LEDValidation data = response.get(0);

                        errorText.setVisibility(View.VISIBLE);
                        String str = "Invalid Entry :";
                        if (data.getDay() != null) {

                            str = str + " Days : " + data.getDay();
                        }
                        if (data.getTimeFrom() != null) {

                            str = str + " Time from : " + AppUtils.formatTime(data.getTimeFrom());
                        }
                        if (data.getTimeTo() != null) {

                            str = str + " Time to : " + AppUtils.formatTime(data.getTimeTo());
                        }

                        errorText.setText(str);
                        Log.d("validation", "error");
                    }
                } else {
                    showToast(error.getMessage());
                }
            }
        });

    }

    /**
     * On success the screen closes; on error it stays open with every input kept, so the user can
     * retry.
     */
    public void addTowerOptionsSchedule(TowerModuleSchedule schedule) {

        RobotHandler.addTowerOptionsSchedule(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {

                if (error == null) {
                    showToast("Module Added Successfully");
                    finish();
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Joins module names with ", ", so options A, B and C show "A, B, C"; an empty selection falls
     * back to the select_options string.
     */
    public void populateSelectedSettings() {
        String optionsStr = "";

        for (int i = 0; i < options.size(); i++) {
            TowerOption option = options.get(i);
            if (i < options.size() - 1) {

                optionsStr = optionsStr + option.getModuleName() + ", ";
            } else {
                optionsStr = optionsStr + option.getModuleName();
            }
        }

        optionsText.setText(optionsStr);

        if (options.size() == 0) {
            optionsText.setText(getString(R.string.select_options));
        }
    }

    @OnClick(R.id.back_nav)
    public void onBackNav() {
        // Leaves without saving anything that was entered.
        finish();
    }
}
