/*
 * Shows one timing row with start and end labels and seven weekday checkboxes. setDays stores the
 * caller's list of day abbreviations and immediately runs checkDays. checkDays rewrites all seven
 * boxes: a day that is present is checked on a blue background, and any other day is unchecked on
 * bluish_black. The start and end labels are set separately, so a caller must call all three
 * setters to fully refresh a recycled row.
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

/**
 * Timing row holder. Its ids are startTime and endTime, unlike start_time and end_time in
 * ResponsePanelScheduleHolder.
 */
public class TimingsParentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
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
     * The list stays empty until setDays, so an early checkDays unchecks every day.
     */
    ArrayList<String> days = new ArrayList<>();
    public TimingsParentHolder(View view) {
        super(view);
        // Binding must finish before any setter runs, since every setter dereferences a bound
        // view.
        ButterKnife.bind(this, view);

    }
    public void setStartTime(String startTime){
        this.startTime.setText(startTime);

    }

    public void setEndTime(String endTime){
       this.endTime.setText(endTime);
    }
    public void setDays(ArrayList<String> days){
        // The list is kept by reference, not copied.
        this.days = days;
        checkDays();

    }
    /**
     * A null list from setDays throws NullPointerException at the first contains.
     */
    public void checkDays() {
        // Each day is tested with exact, case-sensitive equals. For ["Sat", "Sun", "Sun"] only sat
        // and sun end up checked on blue, the duplicate adds nothing, and the other five go
        // unchecked on bluish_black.
        if(days.contains("Sun")) {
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
