/*
 * Shows one schedule timing: start and end time labels plus a checkbox for each weekday. setDays
 * stores the list of day abbreviations and calls checkDays. checkDays sets every checkbox's
 * checked state and background colour from that list, so each call overwrites all seven boxes and
 * a recycled row keeps none of its earlier days. The stored list is the caller's own object, not a
 * copy.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ResponsePanelScheduleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;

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


    /**
     * The list starts empty, so calling checkDays before any setDays would clear all seven boxes.
     */
    ArrayList<String> days = new ArrayList<>();
    public ResponsePanelScheduleHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
    public void setStartTime(String startTime){
        this.startTime.setText(startTime);

    }

    public void setEndTime(String endTime){
        this.endTime.setText(endTime);
    }
    public void setDays(ArrayList<String> days){
        // The caller's list itself is kept; later changes to it show only after another checkDays.
        this.days = days;
        checkDays();

    }
    /**
     * This method reads the field, so a null passed to setDays fails here with
     * NullPointerException.
     */
    public void checkDays() {
        // Matching is exact and case-sensitive on three-letter abbreviations. A list like ["Mon",
        // "Fri"] checks mon and fri on blue and leaves the other five unchecked on bluish_black,
        // while "mon" or "Monday" match nothing.
        if(days.contains("Sun")) {
            // The check state and background colour are set as a pair in each branch.
            sun.setChecked(true);
            sun.setBackgroundResource(R.color.blue);
        }
        else {
            sun.setChecked(false);
            sun.setBackgroundResource(R.color.bluish_black);
        }
        if(days.contains("Mon")) {
            mon.setChecked(true);
            mon.setBackgroundResource(R.color.blue);
        }
        else {
            mon.setChecked(false);
            mon.setBackgroundResource(R.color.bluish_black);
        }
        if(days.contains("Tue")) {
            tue.setChecked(true);
            tue.setBackgroundResource(R.color.blue);
        }
        else {
            tue.setChecked(false);
            tue.setBackgroundResource(R.color.bluish_black);
        }
        if(days.contains("Wed")) {
            wed.setChecked(true);
            wed.setBackgroundResource(R.color.blue);
        }
        else {
            wed.setChecked(false);
            wed.setBackgroundResource(R.color.bluish_black);
        }
        if(days.contains("Thu")) {
            thu.setChecked(true);
            thu.setBackgroundResource(R.color.blue);
        }
        else {
            thu.setChecked(false);
            thu.setBackgroundResource(R.color.bluish_black);
        }
        if(days.contains("Fri")) {
            fri.setChecked(true);
            fri.setBackgroundResource(R.color.blue);
        }
        else {
            fri.setChecked(false);
            fri.setBackgroundResource(R.color.bluish_black);
        }
        if(days.contains("Sat")) {
            sat.setChecked(true);
            sat.setBackgroundResource(R.color.blue);
        }
        else {
            sat.setChecked(false);
            sat.setBackgroundResource(R.color.bluish_black);
        }
    }


}
