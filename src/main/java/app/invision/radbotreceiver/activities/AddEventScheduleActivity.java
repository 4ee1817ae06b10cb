/*
 * Lets the user build one weekly time slot for an event on a robot and submit it in two server
 * steps. The day checkboxes maintain the shared days list, while the time picker and the 24-hour
 * box fill the shared timings object. Done copies the robot and event ids from the intent into a
 * ContentSchedule that holds that single timing. Done first checks locally that a day is chosen
 * and that both times are set unless 24-hour is on. The schedule then goes to validateContent, and
 * only an empty conflict list leads on to addCustomerContentSchedule, after which the screen
 * closes.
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
import app.invision.radbotreceiver.api.RobotContentHandler;
import app.invision.radbotreceiver.models.ContentSchedule;
import app.invision.radbotreceiver.models.ContentTimings;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

/**
 * Acts as the shared checked-change listener for all seven day boxes. The 24-hour box gets its own
 * listener instead.
 */
public class AddEventScheduleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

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
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.title)
    TextView title;

    /**
     * Holds the short day names currently checked, each at most once, in the order they were
     * checked. For example, checking Wed and then Mon gives ["Wed", "Mon"].
     */
    ArrayList<String> days = new ArrayList<>();
    /**
     * Read from the intent in setupComponents. Either id is 0 when its extra is absent.
     */
    int robotId, eventId;
    /**
     * The single timing being edited. The picker, the 24-hour box and Done all write into this
     * same object, and Done sends it.
     */
    ContentTimings timings = new ContentTimings();
    String eventName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event_schedule);
    }

    @Override
    public void setupComponents() {
        // Binding must come first, because every view field above stays null until this call.
        ButterKnife.bind(this);
        robotId = getIntent().getIntExtra("robotID",0);
        // A missing eventName extra leaves this null, and message then shows empty text.
        eventName = getIntent().getStringExtra("eventName");
        eventId = getIntent().getIntExtra("eventId",0);
        message.setText(eventName);
        title.setText("Add Schedule");
    }

    @Override
    public void setupListeners() {
        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wed.setOnCheckedChangeListener(this);
        thu.setOnCheckedChangeListener(this);
        fri.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);


        // The 24-hour box only records the flag. The actual all-day times are written in
        // onDoneClicked.
        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any edit hides a shown error, so a message about earlier input does not linger.
                if (errorText.getVisibility() == View.VISIBLE)
                    errorText.setVisibility(View.GONE);
                timings.setTwentyFourHours(isChecked);
            }
        });
    }

    /**
     * One handler serves both time fields. The id of the tapped view decides which end of the slot
     * is set.
     */
    @OnClick({R.id.fromtime, R.id.toTime})
    public void onTimeClicked(TextView textView) {
        Log.d("Clicked", "clicked");
        // Passing false asks the picker for a 12-hour face, but hourOfDay still arrives in the
        // 0–23 range.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                if (errorText.getVisibility() == View.VISIBLE)
                    errorText.setVisibility(View.GONE);
                // Both parts are zero-padded to two digits. For example, 9 and 5 become "09:05",
                // while 14 and 30 stay "14:30".
                String hour = "";
                String min = "";
                if (minute < 10)
                    min = "0" + minute;
                else
                    min = minute + "";
                if (hourOfDay < 10)
                    hour = "0" + hourOfDay;
                else
                    hour = hourOfDay + "";
                String time = hour + ":" + min;
                Log.d("hourofDay", hourOfDay + "");
                // The stored value is what AppUtils.convertTimetoUTC returns, while the field
                // itself shows the local "HH:mm" text.
                if (textView.getId() == R.id.fromtime)
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(time));
                else if (textView.getId() == R.id.toTime) {
                    timings.setTimeTo(AppUtils.convertTimetoUTC(time));
                }
                textView.setText(time);
            }
        }, false);
        timePickerDialog.show(getSupportFragmentManager(), "TimeDilog");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (errorText.getVisibility() == View.VISIBLE)
            errorText.setVisibility(View.GONE);

        // Checking a box adds its name and turns the background blue. Unchecking removes the name
        // and restores bluish_black.
        if (isChecked) {
            switch (id) {
                case R.id.mon:
                    // The contains guard keeps each name only once, even if the callback fires
                    // again for a box that is already checked.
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
            buttonView.setBackgroundResource(R.color.blue);
        } else {
            buttonView.setBackgroundResource(R.color.bluish_black);
            switch (id) {
                case R.id.mon:
                    // remove(Object) removes by value, so the name leaves the list wherever it
                    // sits.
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

    @OnClick(R.id.done)
    public void onDoneClicked() {
        // The schedule is assembled before the checks. An early return below leaves it built but
        // unsent.
        timings.setDays(days);
        ArrayList<ContentTimings> timingsList = new ArrayList<>();
        timings.setEventName(eventName);
        timings.setEventId(eventId);
        timingsList.add(timings);
        ContentSchedule contentSchedule = new ContentSchedule();
        contentSchedule.setRobotId(robotId);
        contentSchedule.setContentTimings(timingsList);
        // The day check runs first, so with no day and no times only the day message appears.
        if (days.size() == 0) {
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        if(!timings.isTwentyFourHours()) {
            // When 24-hour is off, both ends must have been picked. Each is compared against the
            // empty string.
            if (timings.getTimeTo().equals("") || timings.getTimeFrom().equals("")) {
                errorText.setText("start time and end time cannot be empty");
                errorText.setVisibility(View.VISIBLE);
                return;
            }
        }else if(timings.isTwentyFourHours()){
            // The all-day case overwrites any picked times with 00:00 to 23:59, passed through the
            // same conversion as picked times.
            timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
            timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));
        }

        // contentSchedule holds the same timings object, so the times set just above go along with
        // it.
        validateSchedule(contentSchedule);
    }

    public void validateSchedule(ContentSchedule contentSchedule) {
        // The loading dialog is shown before the call and dismissed first in the callback, on both
        // success and error.
        showLoadingDialog("Validating Schedule");
        RobotContentHandler.validateContent(contentSchedule, new  ApiHandlerListener(){

            @Override
            public void onApiResponse(Object result, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // The result is a list of conflicts. An empty list means the slot is accepted
                    // and creation proceeds.
                    ArrayList<LEDValidation> validations = (ArrayList<LEDValidation>) result;
                    if (validations.size() == 0) {
                        addCustomerContentSchedule(contentSchedule);
                    } else {
                        // Only the first conflict is shown, for example "Invalid Entry : Days :
                        // Mon Time from : …", where each part appears only when its field is
                        // non-null.
                        LEDValidation validation = validations.get(0);
                        errorText.setVisibility(View.VISIBLE);
                        String text = "Invalid Entry :";
                        if (validation.getDay() != null)
                            text = "Invalid Entry : Days : " + validation.getDay();
                        if (validation.getTimeFrom() != null)
                            text = text + " Time from : " + AppUtils.formatTime(validation.getTimeFrom());
                        if (validation.getTimeTo() != null)
                            text = text + " Time to : " + AppUtils.formatTime(validation.getTimeTo());
                        errorText.setText(text);
                        Log.d("validation", "error");
                    }
                } else {
                    // On a request error the screen stays open, so Done can be pressed again.
                    showToast(error.getMessage());
                }
            }

        });
    }

   public void addCustomerContentSchedule(ContentSchedule contentSchedule){
       showLoadingDialog("Creating Schedule");
       RobotContentHandler.addCustomerContentSchedule(contentSchedule, new ApiHandlerListener() {
           @Override
           public void onApiResponse(Object result, Error error) {
               dismissLoadingDialog();
               if(error == null){
                   // Sets the static flag on CustomerContentActivity just before this screen
                   // closes.
                   CustomerContentActivity.isUpdated = true;
                   finish();

               }else{
                   showToast(error.getMessage());
               }
           }
       });
   }
    @OnClick(R.id.back_nav)
    public void onBackNav() {
        // Going back closes the screen without sending anything.
        finish();
    }

}
