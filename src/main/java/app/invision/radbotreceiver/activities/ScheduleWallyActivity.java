/*
 * Builds one weekly Wally schedule for a robot from day checkboxes, a 24-hour switch, a from/to
 * time pair and a message-type spinner. Each input writes into the shared days list and timings
 * object and hides any shown error. onDoneClicked checks these values locally and then sends a
 * WallyScheduleResponse to WallyHandler.validateWally. Only an empty validation result leads on to
 * addWallySchedule, which raises WallySettingsActivity.isUpdated and closes the screen. The robot
 * id and nickname come from the launching intent.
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

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.LEDSpinnerAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.models.LEDMessages;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.Timing;
import app.invision.radbotreceiver.models.WallyHandler;
import app.invision.radbotreceiver.models.WallyScheduleResponse;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleWallyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
    Spinner spinner;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.title)
    TextView title;

    /**
     * Holds the four spinner entries built in getMessaage; index 0 is the "Type" placeholder.
     */
    LEDSpinnerAdapter adapter;
    /**
     * Short day names such as "Mon", kept free of duplicates and in the order the boxes were
     * checked.
     */
    ArrayList<String> days = new ArrayList<>();
    /**
     * The one Timing edited by every control and sent as the only entry of the schedule's timings
     * list.
     */
    Timing timings = new Timing();
    /**
     * Read from the "id" extra, so it is 0 when the intent lacks it.
     */
    int robotId;
    String robotNick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the LED schedule layout, so the ids bound below are the same ones that
        // ScheduleLEDActivity uses.
        setContentView(R.layout.activity_schedule_led);
    }

    /**
     * setting up the UI components for this activity
     */
    @Override
    public void setupComponents() {

        ButterKnife.bind(this);
        // The intent extras must be read after ButterKnife.bind, because title is filled from
        // robotNick on the next line.
        robotId = getIntent().getIntExtra("id", 0);
        robotNick = getIntent().getStringExtra("nick");
        title.setText(robotNick);
        // Fills the spinner now, so it holds the placeholder at position 0 before any selection
        // check.
        getMessaage();
    }

    /**
     * setting up listeners for this activity
     */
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

        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (errorText.getVisibility() == View.VISIBLE)
                    errorText.setVisibility(View.GONE);
                // When this is on, onDoneClicked ignores the picked times and sends the whole day.
                // Turned off, the times go back to what the fields show.
                timings.setIs24Hours(isChecked);
                // When the box is cleared, the times are rebuilt from the text the fields show,
                // because onDoneClicked may have overwritten them with the full-day range.
                if (!isChecked) {
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(((TextView) findViewById(R.id.fromtime)).getText().toString()));
                    timings.setTimeTo(AppUtils.convertTimetoUTC(((TextView) findViewById(R.id.toTime)).getText().toString()));
                }
            }
        });

        // selecting the message for wally schedule from drop down spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Type" placeholder, so only a real choice clears the error.
                if (position > 0) {
                    Log.d("message position", position + "");
                    Log.d("selected message", adapter.getItem(position).getId() + "");
                    if (errorText.getVisibility() == View.VISIBLE)
                        errorText.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * @param buttonView days on which wally schedule is set
     * @param isChecked  true for which item is checked and false other wise
     *                   setting the day on which wally schedule is set
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Any change to the days hides the previous error message.
        if (errorText.getVisibility() == View.VISIBLE)
            errorText.setVisibility(View.GONE);

        if (isChecked) {
            switch (id) {
                case R.id.mon:
                    // The contains check keeps days unique; for example, checking Wed and then Mon
                    // gives ["Wed", "Mon"].
                    if (!days.contains("Mon"))
                        days.add("Mon");
                    break;
                case R.id.tue:
                    if (!days.contains("Tue"))
                        days.add("Tue");
                    break;
                case R.id.wed:
                    if (!days.contains("Wed"))
                        days.add("Wed");
                    break;
                case R.id.thu:
                    if (!days.contains("Thu"))
                        days.add("Thu");
                    break;
                case R.id.fri:
                    if (!days.contains("Fri"))
                        days.add("Fri");
                    break;
                case R.id.sat:
                    if (!days.contains("Sat"))
                        days.add("Sat");
                    break;
                case R.id.sun:
                    if (!days.contains("Sun"))
                        days.add("Sun");
                    break;
            }
            // Checked days turn blue, and unchecked days go back to bluish_black.
            buttonView.setBackgroundResource(R.color.blue);

        } else {
            buttonView.setBackgroundResource(R.color.bluish_black);

            switch (id) {
                case R.id.mon:
                    // remove(Object) removes the matching string; the contains check makes it a
                    // no-op for a day that is absent.
                    if (days.contains("Mon"))
                        days.remove("Mon");
                    break;
                case R.id.tue:
                    if (days.contains("Tue"))
                        days.remove("Tue");
                    break;
                case R.id.wed:
                    if (days.contains("Wed"))
                        days.remove("Wed");
                    break;
                case R.id.thu:
                    if (days.contains("Thu"))
                        days.remove("Thu");
                    break;
                case R.id.fri:
                    if (days.contains("Fri"))
                        days.remove("Fri");
                    break;
                case R.id.sat:
                    if (days.contains("Sat"))
                        days.remove("Sat");
                    break;
                case R.id.sun:
                    if (days.contains("Sun"))
                        days.remove("Sun");
                    break;
            }
        }
    }

    /**
     * @param v start time and endtime for the schedule
     *          setting the start and end time for the schedule
     */
    @OnClick({R.id.fromtime, R.id.toTime})
    public void onTimeClicked(final TextView v) {

        {

            Log.d("Clicked", "clicked");
            // Both time fields open this picker; the clicked view v decides whether the from or
            // the to time is updated.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                    if (errorText.getVisibility() == View.VISIBLE)
                        errorText.setVisibility(View.GONE);

                    // Pads both parts to two digits; for example, hourOfDay 9 and minute 5 give
                    // "09:05", and 2:30 PM arrives as hourOfDay 14 and gives "14:30".
                    String min = minute < 10 ? "0" + minute : "" + minute;
                    String hr = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                    String time = hr + ":" + min;

                    Log.d("hourofDay", hourOfDay + "");
                    if (v.getId() == R.id.fromtime) {
                        // The stored value goes through AppUtils.convertTimetoUTC, while the field
                        // keeps showing the local "HH:mm" text that the 24-hour switch reads back
                        // later.
                        timings.setTimeFrom(AppUtils.convertTimetoUTC(time));
                    } else if (v.getId() == R.id.toTime) {
                        timings.setTimeTo(AppUtils.convertTimetoUTC(time));

                    }
                    v.setText(time);
                }
            }, false);
            timePickerDialog.show(getSupportFragmentManager(), "TimeDilog");
        }
    }

    /**
     * type of messages to show in messages menu
     */
    public void getMessaage() {
        // Positions are fixed at 0 to 3, and the spinner checks rely on "Type" being at 0.
        List<LEDMessages> values = new ArrayList<>();
        LEDMessages defaultMessage = new LEDMessages();
        defaultMessage.setMessage("Type");
        values.add(0, defaultMessage);
        LEDMessages textMessage = new LEDMessages();
        textMessage.setMessage("Text");
        values.add(1, textMessage);
        LEDMessages imagesMessage = new LEDMessages();
        imagesMessage.setMessage("Images");
        values.add(2, imagesMessage);
        LEDMessages videoMessage = new LEDMessages();
        videoMessage.setMessage("Video");
        values.add(3, videoMessage);
        adapter = new LEDSpinnerAdapter(this, 0, values);
        spinner.setAdapter(adapter);
    }

    /**
     * add wally scheduling
     */
    @OnClick(R.id.done)
    public void onDoneClicked() {
        // The schedule is put together before the checks, so each press builds a fresh request
        // from the current state.
        timings.setDay(days);
        ArrayList<Timing> timingsList = new ArrayList<>();
        timingsList.add(timings);
        WallyScheduleResponse schedule = new WallyScheduleResponse();
        schedule.setRobotId(robotId);
        schedule.setTimings(timingsList);

        // Checks run in order, so only the first failing rule is shown: days, then message, then
        // times.
        if (days.size() == 0) {
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);

        } else if (spinner.getSelectedItemPosition() <= 0) {
            errorText.setText("Please select the message");
            errorText.setVisibility(View.VISIBLE);
        } else if (!timings.getIs24Hours() && (timings.getTimeTo().equals("") || timings.getTimeFrom().equals(""))) {
            errorText.setText("start time and end time cannot be empty");
            errorText.setVisibility(View.VISIBLE);

        } else if (timings.getIs24Hours()) {
            // A full day is sent as 00:00 to 23:59 in local time, converted to UTC the same way as
            // picked times.
            timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
            timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));

            validateSchedule(schedule);
        } else {
            validateSchedule(schedule);
        }

    }

    /**
     * @param schedule validates wally schedule
     */
    public void validateSchedule(final WallyScheduleResponse schedule) {
        // The dialog stays up until the callback, where it is dismissed on both success and error.
        showLoadingDialog("Validating Schedule");
        WallyHandler.validateWally(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object result, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // The result is cast to a list of LEDValidation; an empty list means no
                    // conflict, so the schedule is created.
                    ArrayList<LEDValidation> response = (ArrayList<LEDValidation>) result;
                    if (response.size() == 0)
                        addWallySchedule(schedule);
                    else {
                        // Only the first conflict is reported, and only the parts it has (day,
                        // start, end) are added to the message.
                        LEDValidation data = response.get(0);
                        errorText.setVisibility(View.VISIBLE);
                        String message = "Invalid Entry :";

                        if (data.getDay() != null)
                            message += " Days : " + data.getDay();
                        if (data.getTimeFrom() != null)
                            message += " Time from : " + AppUtils.formatTime(data.getTimeFrom());
                        if (data.getTimeTo() != null)
                            message += " Time to : " + AppUtils.formatTime(data.getTimeTo());

                        errorText.setText(message);
                        Log.d("validation", "error");
                    }

                } else {
                    // Network or server errors appear as a toast, and the screen stays open so the
                    // user can try again.
                    showToast(error.getMessage());
                }

            }
        });
    }

    /**
     * @param schedule add a new wally schedule
     */
    public void addWallySchedule(final WallyScheduleResponse schedule) {
        showLoadingDialog("Creating Schedule");
        WallyHandler.addWallySchedule(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object result, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // Sets the static isUpdated flag on WallySettingsActivity before this screen
                    // finishes.
                    WallySettingsActivity.isUpdated = true;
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
