/*
 * Builds one LED schedule for a robot from the weekdays checked, a time window or all day, and a
 * message chosen from a spinner. The day checkboxes fill the days list. The time fields, the
 * all-day box and the spinner all write into one shared Timings object. On Done, onDoneClicked
 * checks days, message and times on the device, then validateSchedule asks the server; only an
 * empty validation list leads on to addLEDSchedule, which flags LEDSettingsActivity and closes.
 * Every input handler hides the error text, so an old error goes away on the next change.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.LEDSpinnerAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.LEDMessages;
import app.invision.radbotreceiver.models.LEDSchedule;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.Timings;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

public class ScheduleLEDActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.message)
    Spinner spinner;
    @BindView(R.id.is_24_hour)
    CheckBox is24Hour;
    @BindView(R.id.errorText)
    TextView errorText;

    /**
     * Holds short day names in the order the boxes were checked, not weekday order: checking Fri
     * and then Mon gives [Fri, Mon].
     */
    ArrayList<String> days = new ArrayList<>();
    /**
     * The single Timings object that every listener writes into and that onDoneClicked sends.
     */
    Timings timings = new Timings();

    int robotId;
    String robotNick;
    LEDSpinnerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_led);
    }

    @Override
    public void setupComponents() {

        ButterKnife.bind(this);

        // robotId falls back to 0 when there is no "id" extra, and the nick is shown as the title
        // as it arrives.
        robotId = getIntent().getIntExtra("id", 0);
        robotNick = getIntent().getStringExtra("nick");
        title.setText(robotNick);

        // The spinner has no adapter until this request answers, so no message can be picked
        // before then.
        getMessaage();
    }

    @Override
    public void setupListeners() {
        // All seven day boxes share this activity's onCheckedChanged, which tells them apart by
        // view id.
        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wed.setOnCheckedChangeListener(this);
        thu.setOnCheckedChangeListener(this);
        fri.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);

        // The all-day flag goes into timings at once. The from and to values are overwritten only
        // at submit, and turning it off puts back the times the fields show.
        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                }
                timings.setIs24Hours(isChecked);
                if (!isChecked) {
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(((TextView) findViewById(R.id.fromtime)).getText().toString()));
                    timings.setTimeTo(AppUtils.convertTimetoUTC(((TextView) findViewById(R.id.toTime)).getText().toString()));
                }
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder added in getMessaage, so picking it leaves the
                // stored message unchanged; this also skips the first-item selection the spinner
                // reports once its adapter is set.
                if (i > 0) {
                    Log.d("message position", "" + i);
                    LEDMessages messages = adapter.getItem(i);
                    Log.d("selected message", "" + messages.getId());
                    timings.setMessage(messages.getMessage());
                    timings.setMessageId(messages.getId());

                    if (errorText.getVisibility() == View.VISIBLE) {
                        errorText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();

        if(errorText.getVisibility() == View.VISIBLE) {
            errorText.setVisibility(View.GONE);
        }

        // The contains checks keep each day at most once even if a box reports checked twice, and
        // unchecking removes the day by value.
        if (isChecked) {
            switch (id) {
                case R.id.mon:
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
            // The background shows the state: blue when checked, bluish_black when not.
            compoundButton.setBackgroundResource(R.color.blue);
        } else {
            compoundButton.setBackgroundResource(R.color.bluish_black);
            switch (id) {
                case R.id.mon:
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

    @OnClick({R.id.fromtime, R.id.toTime})
    public void onTimeClicked(final TextView textView) {

        Log.d("Clicked", "clicked");

        // The false argument opens the picker in 12-hour mode, but the listener always receives
        // the hour as 0 to 23.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

                if (errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                }

                // Pads both parts to two digits: hour 9 and minute 5 give "09:05", and hour 14 and
                // minute 30 give "14:30".
                String newMinute = "";
                String newHour = "";
                if (minute < 10) {
                    newMinute = "0" + minute;
                } else {
                    newMinute = "" + minute;
                }

                if (hourOfDay < 10) {
                    newHour = "0" + hourOfDay;
                } else {
                    newHour = "" + hourOfDay;
                }

                String timeString = newHour + ":" + newMinute;
                Log.d("hourofDay", hourOfDay + "");

                // The id of the tapped field decides which end of the window is stored; a view
                // with any other id only gets its text set.
                if (textView.getId() == R.id.fromtime) {
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(timeString));
                } else if (textView.getId() == R.id.toTime) {
                    timings.setTimeTo(AppUtils.convertTimetoUTC(timeString));
                }

                // The field keeps the local "HH:mm" text while timings holds the result of
                // convertTimetoUTC; the all-day listener reads these texts back when its box is
                // cleared.
                textView.setText(timeString);
            }
        }, false);
        timePickerDialog.show(getSupportFragmentManager(), "TimeDilog");
    }

    public void getMessaage() {
        // Sends the client id of the user held by AppClass, turned into a string by concatenation.
        RobotHandler.getLEDMessages("" + ((AppClass) getApplication()).getUser().getClientid(), new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if (error == null) {

                    // The listener is untyped, so this cast is unchecked and the element type is
                    // not verified here.
                    ArrayList<LEDMessages> messages = (ArrayList<LEDMessages>) data;
                    // Placeholder entry shown as the spinner's first item
                    LEDMessages entity = new LEDMessages();
                    entity.setMessage("Message");
                    messages.add(0, entity);
                    // A new adapter is built on each successful load and kept in the field, so the
                    // spinner listener can look up items by position.
                    adapter = new LEDSpinnerAdapter(ScheduleLEDActivity.this, 0, messages);

                    spinner.setAdapter(adapter);
                } else {
                    Log.d("led message", "" + error.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.done)
    public void onDoneClicked() {
        timings.setDays(days);
        ArrayList<Timings> timings_list = new ArrayList<>();
        timings_list.add(timings);

        // The schedule is assembled before the checks, but nothing is sent unless every check
        // passes.
        final LEDSchedule schedule = new LEDSchedule();
        schedule.setRobotID(robotId);
        schedule.setTimings(timings_list);

        // The checks run in order (days, message, times) and only the first failure is shown.
        if (days.size() == 0) {
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);
            return;
        }

        // Position 0 is the placeholder and -1 means nothing is selected, so both fail.
        if (spinner.getSelectedItemPosition() <= 0) {
            errorText.setText("Please select the message");
            errorText.setVisibility(View.VISIBLE);
            return;
        }

        if (!timings.isIs24Hours()) {
            // With all day off, an empty start or end string fails; the values come from the time
            // picker or from clearing the all-day box.
            if (timings.getTimeTo().equals("") || timings.getTimeFrom().equals("")) {
                errorText.setText("start time and end time cannot be empty");
                errorText.setVisibility(View.VISIBLE);
                return;
            }
        } else if (timings.isIs24Hours()){
            // With all day on, the stored window is replaced by 00:00 to 23:59, passed through the
            // same conversion, whatever the fields show.
            timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
            timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));
        }

        validateSchedule(schedule);
    }

    public void validateSchedule(final LEDSchedule schedule) {
        // The loading dialog is dismissed first thing in the callback, whatever the outcome.
        showLoadingDialog("Validating Schedule");
        RobotHandler.validateLED(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                dismissLoadingDialog();
                if (error == null) {

                    ArrayList<LEDValidation> validations = (ArrayList<LEDValidation>) data;

                    // An empty list means no conflict and goes straight to creating the schedule;
                    // otherwise only the first entry is reported.
                    if (validations.size() == 0) {
                        addLEDSchedule(schedule);
                    } else {
                        LEDValidation validation = validations.get(0);
                        errorText.setVisibility(View.VISIBLE);
                        // Each part is added only when it is present, so an entry with only a day
                        // gives "Invalid Entry : Days : " followed by that day value.
                        String errorString = "Invalid Entry :";
                        if (validation.getDay() != null) {
                            errorString = errorString + " Days : " + validation.getDay();
                        }
                        if (validation.getTimeFrom() != null) {
                            errorString = errorString + " Time from : " + AppUtils.formatTime(validation.getTimeFrom());
                        }
                        if (validation.getTimeTo() != null) {
                            errorString = errorString + " Time to : " + AppUtils.formatTime(validation.getTimeTo());
                        }
                        errorText.setText(errorString);
                        Log.d("validation", "error");
                    }

                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    public void addLEDSchedule(LEDSchedule schedule) {
        showLoadingDialog("Creating Schedule");
        RobotHandler.addLEDSchedule(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // Sets the static isUpdated flag on LEDSettingsActivity before closing; on
                    // failure the screen stays open and shows a toast.
                    LEDSettingsActivity.isUpdated = true;
                    finish();
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.back_nav)
    public void onBackNav() {
        finish();
    }
}
