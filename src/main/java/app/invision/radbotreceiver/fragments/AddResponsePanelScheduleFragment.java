/*
 * Serves as the schedule page of the response-panel config dialog: the user picks weekdays and
 * either a from and to time or all day. The checkbox handler, the all-day toggle and the time
 * picker all write into one shared days list and ResponsePanelTiming. When the dialog's done
 * button is pressed, checkAndValidate wraps that timing in a ResponsePanel for robotId and checks
 * it locally. If the local checks pass, ValidateTimings sends it to ResponsePanelHandler. An empty
 * validation list moves the dialog to its next page and hands it the panel; otherwise the first
 * problem returned is shown in errorText. Every user change hides a visible error.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ResponsePanelHandler;
import app.invision.radbotreceiver.dialogs.ResponsePanelConfigDialog;
import app.invision.radbotreceiver.models.LEDValidation;
import app.invision.radbotreceiver.models.ResponsePanel;
import app.invision.radbotreceiver.models.ResponsePanelTiming;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;

public class AddResponsePanelScheduleFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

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
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.is_24_hour)
    CheckBox is24Hour;

    /**
     * Root view; setupComponents binds against it and the all-day toggle reads the two time fields
     * from it.
     */
    View mView;
    int robotId;

    /**
     * Used to show and dismiss the loading dialog and to show error toasts.
     */
    BaseActivity activity;

    /**
     * Keeps days in the order they were checked, with no duplicates. Checking Wed and then Mon
     * gives [Wed, Mon].
     */
    ArrayList<String> days = new ArrayList<>();
    /**
     * One instance for the page's lifetime. The panel handed to the dialog holds this same object,
     * so later edits on this page also change that panel.
     */
    ResponsePanelTiming timings = new ResponsePanelTiming();
    /**
     * Receives done clicks and, after a successful validation, the panel.
     */
    ResponsePanelConfigDialog dialog;


    /**
     * Fields are set directly, and robotId is also kept in the arguments. dialog may be null, in
     * which case done is not wired and a successful validation does nothing further. A page the
     * system recreates takes its robotId from the arguments and its parent dialog.
     */
    public static AddResponsePanelScheduleFragment instantiateFragment(final int robotId, final ResponsePanelConfigDialog dialog) {
        AddResponsePanelScheduleFragment f = new AddResponsePanelScheduleFragment();
        f.robotId = robotId;
        f.dialog = dialog;
        Bundle args = new Bundle();
        args.putInt("robotId", robotId);
        f.setArguments(args);
        return f;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        mView = inflater.inflate(R.layout.fragment_add_response_schedule, null, false);

        // Must run before setupListeners, which uses the bound views and the dialog resolved here.
        setupComponents(mView);
        setupListeners(mView);
        return mView;
    }

    @Override
    public void setupComponents(View view) {
        ButterKnife.bind(this, mView);
        activity = (BaseActivity) getActivity();
        // Taken from the arguments so that a recreated page, whose fields start at defaults, still
        // has its robot.
        robotId = getArguments().getInt("robotId");
        // A field set by instantiateFragment wins; otherwise the page is a child of the config
        // dialog and uses its parent fragment.
        if (dialog == null) dialog = (ResponsePanelConfigDialog) getParentFragment();
    }

    @Override
    public void setupListeners(View view) {
        // All seven day boxes share one handler, which tells them apart by view ID.
        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wed.setOnCheckedChangeListener(this);
        thu.setOnCheckedChangeListener(this);
        fri.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);


        is24Hour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Any change hides a stale error message.
                if (errorText.getVisibility() == View.VISIBLE) errorText.setVisibility(View.GONE);
                timings.setTwentyFourHours(checked);
                // Turned off, the times go back to what the fields show, so all-day times left by
                // a refused done are not sent.
                if (!checked) {
                    timings.setTimeFrom(AppUtils.convertTimetoUTC(((TextView) mView.findViewById(R.id.fromtime)).getText().toString()));
                    timings.setTimeTo(AppUtils.convertTimetoUTC(((TextView) mView.findViewById(R.id.toTime)).getText().toString()));
                }
            }
        });

        // Each setup replaces the done listener, so the last page set up receives done clicks.
        if (dialog != null){
            dialog.setDoneListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    checkAndValidate();
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int id = compoundButton.getId();
        // Checking or unchecking a day clears a visible error before the list changes.
        if (errorText.getVisibility() == View.VISIBLE) errorText.setVisibility(View.GONE);
        if (checked) {
            switch (id) {
                case R.id.mon:
                    // The contains guard keeps a second checked event for the same day from adding
                    // it twice.
                    if (!days.contains("Mon")) days.add("Mon");
                    break;
                case R.id.tue:
                    if (!days.contains("Tue")) days.add("Tue");
                    break;
                case R.id.wed:
                    if (!days.contains("Wed")) days.add("Wed");
                    break;
                case R.id.thu:
                    if (!days.contains("Thu")) days.add("Thu");
                    break;
                case R.id.fri:
                    if (!days.contains("Fri")) days.add("Fri");
                    break;
                case R.id.sat:
                    if (!days.contains("Sat")) days.add("Sat");
                    break;
                case R.id.sun:
                    if (!days.contains("Sun")) days.add("Sun");
                    break;
            }
            // The background colour is the visible selection mark: blue when checked, bluish black
            // when not.
            compoundButton.setBackgroundResource(R.color.blue);

        } else {
            compoundButton.setBackgroundResource(R.color.bluish_black);
            switch (id) {
                case R.id.mon:
                    if (days.contains("Mon")) days.remove("Mon");
                    break;
                case R.id.tue:
                    if (days.contains("Tue")) days.remove("Tue");
                    break;
                case R.id.wed:
                    if (days.contains("Wed")) days.remove("Wed");
                    break;
                case R.id.thu:
                    if (days.contains("Thu")) days.remove("Thu");
                    break;
                case R.id.fri:
                    if (days.contains("Fri")) days.remove("Fri");
                    break;
                case R.id.sat:
                    if (days.contains("Sat")) days.remove("Sat");
                    break;
                case R.id.sun:
                    if (days.contains("Sun")) days.remove("Sun");
                    break;
            }
        }
    }

    @OnClick({R.id.fromtime, R.id.toTime})
    public void onTimeClicked(final TextView textView) {
        Log.d("Clicked", "clicked");
        // The third argument, false, turns off 24-hour mode, so the picker shows AM/PM while still
        // reporting hourOfDay from 0 to 23.
        TimePickerDialog timePicker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                                                                @Override
                                                                public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                                                    if (errorText.getVisibility() == View.VISIBLE)
                                                                        errorText.setVisibility(View.GONE);
                                                                    // Pads to two digits: 9:05 becomes "09:05" and 14:30
                                                                    // stays "14:30".
                                                                    String minuteString = minute < 10 ? "0" + minute : "" + minute;
                                                                    String time = (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + minuteString;


                                                                    Log.d("hourofDay", "" + (hourOfDay));
                                                                    // The model gets the value from
                                                                    // AppUtils.convertTimetoUTC, while the field keeps
                                                                    // showing the picked "HH:mm" text.
                                                                    if (textView.getId() == R.id.fromtime) {
                                                                        timings.setTimeFrom(AppUtils.convertTimetoUTC(time));
                                                                    } else if (textView.getId() == R.id.toTime) {
                                                                        timings.setTimeTo(AppUtils.convertTimetoUTC(time));
                                                                    }
                                                                    textView.setText(time);

                                                                }
                                                            }
                , false);

        // Shown through the activity's fragment manager under a fixed tag.
        timePicker.show(getActivity().getSupportFragmentManager(), "TimeDilog");
    }


    public void checkAndValidate() {
        // Stores a reference to the live days list, so later checkbox changes also reach the
        // timing.
        timings.setDays(days);
        ArrayList<ResponsePanelTiming> timingArrayList = new ArrayList<>();
        timingArrayList.add(timings);
        // The panel is built before the checks and discarded if one of them fails.
        ResponsePanel panel = new ResponsePanel();
        panel.setRobotId(robotId);
        panel.setResponsePanelTimings(timingArrayList);
        // An empty day list stops here with an error, and no request is sent.
        if (days.size() == 0) {
            errorText.setText("Days cannot be empty");
            errorText.setVisibility(View.VISIBLE);
            return;
        }

        if (!timings.isTwentyFourHours()) {
            // Without all day, both picked times must be non-empty before anything is sent.
            if (timings.getTimeTo().equals("") || timings.getTimeFrom().equals("")) {
                errorText.setText("start time and end time cannot be empty");
                errorText.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (timings.isTwentyFourHours()) {
                // All day overwrites any picked times with 00:00 to 23:59, each passed through the
                // same conversion as picked times.
                timings.setTimeFrom(AppUtils.convertTimetoUTC("00:00"));
                timings.setTimeTo(AppUtils.convertTimetoUTC("23:59"));
            }
        }

        // Runs only when every local check has passed.
        ValidateTimings(panel);
    }

    public void ValidateTimings(final ResponsePanel panel) {
        // The loading dialog stays up until the callback, which dismisses it first whatever the
        // outcome.
        activity.showLoadingDialog("Validating Timings");
        ResponsePanelHandler.validateResponsePanelTiming(panel, new ApiHandlerListener() {
            @Override
            public void onApiResponse(final Object object, final Error error) {
                activity.dismissLoadingDialog();
                if (error == null) {
                    // On success the result is treated as a list of LEDValidation problems.
                    ArrayList<LEDValidation> validations = (ArrayList<LEDValidation>) object;
                    // An empty list means the timing is accepted: the dialog moves to its next
                    // page and keeps the panel.
                    if (validations.size() == 0) {
                        if (dialog != null){
                            dialog.movePagerToNextPage();
                            dialog.setPanel(panel);
                        }
                    } else {
                        // Only the first problem is shown. With a day and a timeTo but no
                        // timeFrom, the text is "Invalid Entry :" + " Days : " + day + " Time to :
                        // " + the formatted time.
                        LEDValidation validation = validations.get(0);
                        errorText.setVisibility(View.VISIBLE);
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
                    // A request error is shown as a toast, and errorText is left as it was.
                    activity.showToast(error.getMessage());
                }
            }
        });
    }
}
