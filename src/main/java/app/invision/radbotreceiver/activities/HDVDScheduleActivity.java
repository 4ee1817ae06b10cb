/*
 * Edits one schedule type for a robot named by intent extras. Weekday checkboxes build a list of
 * day abbreviations, two time fields set a start and end stored as UTC, and a 24-hour checkbox
 * replaces both times. Every choice goes into the shared days list and timings object. Done
 * validates them, wraps the timings in an HDVDSchedule with the robot id and type, and sends it
 * through RobotHandler.addHDVDSchedule. Any edit hides the error message left by a failed
 * validation.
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
import app.invision.radbotreceiver.adapters.LEDSpinnerAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.HDVDSchedule;
import app.invision.radbotreceiver.models.HDVDTimings;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

public class HDVDScheduleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.is_24_hour)
    CheckBox is24Hour;
    @BindView(R.id.mon)
    CheckBox mon;
    @BindView(R.id.tue)
    CheckBox tue;
    @BindView(R.id.wed)
    CheckBox wed;
    @BindView(R.id.sat)
    CheckBox sat;
    @BindView(R.id.fri)
    CheckBox fri;
    @BindView(R.id.thu)
    CheckBox thu;
    @BindView(R.id.sun)
    CheckBox sun;

    @BindView(R.id.errorText)
    TextView errorText;



    @BindView(R.id.message)
    TextView typeText;


    int robotId;
    String robotNick;
    LEDSpinnerAdapter adapter;
    /**
     * Holds the "type" extra. It is shown in the message view, sent in the schedule and repeated
     * in the success toast.
     */
    String type;

    /**
     * Keeps day abbreviations in the order they were checked, with no duplicates. The contains
     * guards stop a repeated checked event from adding a day twice.
     */
    ArrayList<String> days = new ArrayList<>();
    /**
     * One timings object is changed by every listener and is the one sent on Done, so values
     * picked earlier persist until overwritten.
     */
    HDVDTimings timings = new HDVDTimings();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd_vd_schedule);


    }

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);
        // Defaults to 0 when the "id" extra is absent.
        robotId = getIntent().getIntExtra("id",0);
        robotNick = getIntent().getStringExtra("nick");
        type = getIntent().getStringExtra("type");

        typeText.setText(type);
        title.setText(robotNick);
    }

    @Override
    public void setupListeners() {
        // The 24-hour box only records the flag; the full-day times are filled in when Done is
        // tapped.
        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(errorText.getVisibility()==View.VISIBLE){
                    errorText.setVisibility(View.GONE);
                }
                timings.setTwentyFourHours(isChecked);
            }
        });

        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wed.setOnCheckedChangeListener(this);
        thu.setOnCheckedChangeListener(this);
        fri.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);
    }


    /**
     * Example: checking Mon, then Wed, then unchecking Mon leaves days as ["Wed"]. Checked boxes
     * turn blue and unchecked ones bluish black.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if(errorText.getVisibility()==View.VISIBLE){
            errorText.setVisibility(View.GONE);
        }

        if(isChecked){
            switch (id){
                case R.id.mon:
                    if(!days.contains("Mon")){
                        days.add("Mon");
                    }
                    break;
                case R.id.tue:
                    if(!days.contains("Tue")){
                        days.add("Tue");
                    }
                    break;
                case R.id.wed:
                    if(!days.contains("Wed")){
                        days.add("Wed");
                    }
                    break;
                case R.id.thu:
                    if(!days.contains("Thu")){
                        days.add("Thu");
                    }
                    break;
                case R.id.fri:
                    if(!days.contains("Fri")){
                        days.add("Fri");
                    }
                    break;
                case R.id.sat:
                    if(!days.contains("Sat")){
                        days.add("Sat");
                    }
                    break;
                case R.id.sun:
                    if(!days.contains("Sun")){
                        days.add("Sun");
                    }
                    break;
            }

            buttonView.setBackgroundResource(R.color.blue);
        }else{
            buttonView.setBackgroundResource(R.color.bluish_black);
            switch (id){
                case R.id.mon:
                    if(days.contains("Mon")){
                        days.remove("Mon");
                    }
                    break;
                case R.id.tue:
                    if(days.contains("Tue")){
                        days.remove("Tue");
                    }
                    break;
                case R.id.wed:
                    if(days.contains("Wed")){
                        days.remove("Wed");
                    }
                    break;
                case R.id.thu:
                    if(days.contains("Thu")){
                        days.remove("Thu");
                    }
                    break;
                case R.id.fri:
                    if(days.contains("Fri")){
                        days.remove("Fri");
                    }
                    break;
                case R.id.sat:
                    if(days.contains("Sat")){
                        days.remove("Sat");
                    }
                    break;
                case R.id.sun:
                    if(days.contains("Sun")){
                        days.remove("Sun");
                    }
                    break;
            }

        }
    }


    @OnClick({R.id.fromtime,R.id.toTime})
    public void onTimeClicked(final TextView textView){
        Log.d("Clicked","clicked");
        // The false flag asks the picker for its 12-hour mode; onTimeSet still receives hourOfDay
        // from 0 to 23.
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                if(errorText.getVisibility()==View.VISIBLE){
                    errorText.setVisibility(View.GONE);
                }
                // Both parts are zero-padded, so 9:05 gives "09:05" and 14:30 gives "14:30".
                String min ="";
                if(minute<10){
                    min = "0"+minute;
                }else{
                    min =""+minute;
                }

                String hourString = hourOfDay < 10 ? "0"+hourOfDay : ""+hourOfDay;
                String time = hourString+":"+min;
                Log.d("hourofDay",""+hourOfDay);
                // The field shows the picked local time, while timings keeps the value returned by
                // AppUtils.convertTimetoUTC.
                if(textView.getId()==R.id.fromtime){
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(time));
                }else if(textView.getId()==R.id.toTime){
                    timings.setTimeTo(AppUtils.convertTimetoUTC(time));
                }
                textView.setText(time);
            }
        }, false);
        tpd.show(getSupportFragmentManager(), "TimeDilog");
    }

    @OnClick(R.id.done)
    public void onDoneClicked(){
        // The schedule built here holds this same timings object, so the full-day times set
        // further down in 24-hour mode are still part of what is sent.
        timings.setDays(days);
        ArrayList<HDVDTimings> alarmTimings = new ArrayList<>();
        alarmTimings.add(timings);
        HDVDSchedule schedule = new HDVDSchedule();
        schedule.setRobotId(robotId);
        schedule.setTimings(alarmTimings);
        schedule.setType(type);

        // An empty day list is rejected first. Outside 24-hour mode, an empty start or end time is
        // rejected next. Each failure shows a message and sends nothing.
        if(days.size()==0){
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);
            return;
        }else {
            if(!timings.isTwentyFourHours()){
                if(timings.getTimeTo().equals("")||timings.getTimeFrom().equals("")){
                    errorText.setText("start time and end time cannot be empty");
                    errorText.setVisibility(View.VISIBLE);
                    return;
                }
            }else if(timings.isTwentyFourHours()){
                // In 24-hour mode any picked times are replaced by 00:00 to 23:59, converted the
                // same way as picked times.
                timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
                timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));
            }
        }
        RobotHandler.addHDVDSchedule(schedule,  new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                // Success closes the screen. On error the screen stays open with its choices
                // intact, so Done can be tapped again.
                if(error==null){
                    showToast(type+" schedule updated Successfully");
                    finish();

                }else{
                    showToast("Error Updating Schedule");
                }

            }
        });



    }

    @OnClick(R.id.back_nav)
    public void onBackNav(){
        finish();
    }
}
