/*
 * Adds one weekly time slot to an existing response panel passed in as JSON. It uses the same day
 * checkboxes, time picker and 24-hour rules as the event schedule screen. The panel is parsed from
 * the intent in setupComponents and kept. Done copies the panel's robot id, message, message id,
 * meta and offtime into a fresh ResponsePanel that carries only the new timing, and sends that for
 * validation. Only when the server reports no conflicts is the timing appended to the original
 * panel, whose whole timing list is then sent by updateResponsePanel; a failed send takes the
 * timing back out.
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
import app.invision.radbotreceiver.api.ResponsePanelHandler;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.ResponsePanel;
import app.invision.radbotreceiver.models.ResponsePanelTiming;
import app.invision.radbotreceiver.utils.AppUtils;
import app.invision.radbotreceiver.utils.GsonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddResponsePanelScheduleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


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
    @BindView(R.id.title)
    TextView title;

    /**
     * Holds the short day names currently checked, each at most once, in the order they were
     * checked.
     */
    ArrayList<String> days = new ArrayList<>();
    int robotId, eventId;
    /**
     * The single new timing. It is edited in place and is the same object appended to and removed
     * from the panel's list.
     */
    ResponsePanelTiming timings = new ResponsePanelTiming();
    String eventName;
    /**
     * The panel parsed from the intent. It receives the new timing only after validation passes.
     */
    ResponsePanel panel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_response_panel_schedule);
        // title is bound by ButterKnife.bind in setupComponents, so that binding must already have
        // happened before this line.
        title.setText("Add Schedule");
    }

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);
        try {
            // The "object" extra holds the panel as JSON. A missing or malformed extra lands in
            // the catch block, which logs the error and closes the screen.
            JSONObject data = new JSONObject(getIntent().getStringExtra("object"));
            panel = GsonUtils.fromJSON(data, ResponsePanel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
            finish();
        }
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


        // The times it implies are filled in when Done is pressed. Turned off, the times go back to
        // what the fields show, so all-day times left by a refused Done are not sent.
        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(errorText.getVisibility() == View.VISIBLE)
                    errorText.setVisibility(View.GONE);
                timings.setTwentyFourHours(isChecked);
                if (!isChecked) {
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(((TextView) findViewById(R.id.fromtime)).getText().toString()));
                    timings.setTimeTo(AppUtils.convertTimetoUTC(((TextView) findViewById(R.id.toTime)).getText().toString()));
                }
            }
        });
    }

    /**
     * Serves all seven day boxes, and the id chooses the name. The contains checks keep the list
     * free of duplicates.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if(errorText.getVisibility() == View.VISIBLE)
            errorText.setVisibility(View.GONE);

        // Checking a box adds its name and turns the background blue. Unchecking removes the name
        // and restores bluish_black.
        if (isChecked) {
            switch (id) {
                case R.id.mon:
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

    @OnClick({R.id.fromtime, R.id.toTime})
    public void onTimeClicked(TextView textView) {
        Log.d("Clicked", "clicked");
        // Passing false asks for a 12-hour face, but hourOfDay still arrives in the 0–23 range.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                if(errorText.getVisibility() == View.VISIBLE)
                    errorText.setVisibility(View.GONE);
                // Both parts are zero-padded. For example, 7 and 45 become "07:45", and 0 and 0
                // become "00:00".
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
                // The converted value is stored, while the field keeps the local text that the
                // 24-hour listener reads back when it is unchecked.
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

    @OnClick(R.id.done)
    public void onDoneClicked() {
        // The day list is attached before the checks. An early return leaves the timing changed
        // but unsent.
        timings.setDays(days);
        ArrayList<ResponsePanelTiming> timingsList = new ArrayList<>();
        timingsList.add(timings);
        if (days.size() == 0) {
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        // Times are required only when the all-day box is off. In the all-day case the times are
        // set to 00:00 to 23:59, as on the other schedule screens.
        if(!timings.isTwentyFourHours()) {
            if (timings.getTimeTo().equals("") || timings.getTimeFrom().equals("")) {
                errorText.setText("start time and end time cannot be empty");
                errorText.setVisibility(View.VISIBLE);
                return;
            }
        }else if(timings.isTwentyFourHours()){
            timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
            timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));
        }

        // This fresh panel carries only the new timing, not the existing timing list of panel.
        ResponsePanel responsePanel = new ResponsePanel();

        responsePanel.setRobotId(panel.getRobotId());
        responsePanel.setMessage(panel.getMessage());
        responsePanel.setMessageId(panel.getMessageId());
        responsePanel.setMeta(panel.getMeta());
        responsePanel.setOfftime(panel.getOfftime());
        responsePanel.setResponsePanelTimings(timingsList);


        // Nothing has been added to panel yet; that happens only after the server accepts the
        // timing.
        ValidateTimings(responsePanel);

    }

    public void ValidateTimings(ResponsePanel responsePanel){
        // The dialog is dismissed first in the callback, whatever the outcome.
        showLoadingDialog("Validating Timings");
        ResponsePanelHandler.validateResponsePanelTiming(responsePanel, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object result, Error error) {

                dismissLoadingDialog();
                if (error == null) {
                    // The result is a list of conflicts. An empty list means the timing is
                    // accepted.
                    ArrayList<LEDValidation> validations = (ArrayList<LEDValidation>) result;
                    if (validations.size() == 0) {
                        // Appending here means the full panel, with its earlier timings plus this
                        // one, is what gets saved.
                        panel.getResponsePanelTimings().add(timings);
                        updateResponsePanel(panel);
                    } else {
                        // Only the first conflict is shown. Each part is added only when its field
                        // is non-null, so with a null day the text reads "Invalid Entry : Time
                        // from : …".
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
                    // On a request error the screen stays open, and panel remains unchanged
                    // because nothing was appended.
                    showToast(error.getMessage());
                }

            }
        });
    }

   public void updateResponsePanel(ResponsePanel responsePanel)
   {
       // Sends the whole panel passed in, which is panel with the new timing appended.
       showLoadingDialog("Creating Schedule");
       ResponsePanelHandler.addResponsePanelSchedule(responsePanel, new ApiHandlerListener() {
           @Override
           public void onApiResponse(Object result, Error error) {
               dismissLoadingDialog();
               if (error == null) {
                   // Sets the static flag on ResponsePanelActivity and confirms with a toast
                   // before the screen closes.
                   ResponsePanelActivity.isUpdated = true;
                   showToast("Schedule Added Successfully");
                   finish();
               } else {
                   // The timing appended after validation comes off again, so a retry adds it once.
                   responsePanel.getResponsePanelTimings().remove(timings);
                   showToast("" + error.getMessage());
               }
           }
       });
   }

    @OnClick(R.id.back_nav)
    public void onBackNav() {
        // Going back closes the screen without sending, and panel keeps its earlier list.
        finish();
    }
}
