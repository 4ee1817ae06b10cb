/*
 * RecyclerView adapter listing one robot's LED schedule Timings, each with from and to times, a
 * message and seven day checkboxes. setTimings sets the list and the robotId. Each row's delete
 * button sends a LEDSchedule holding only that timing and the robotId to
 * RobotHandler.deleteLEDSchedule. Only a true response removes the timing locally and refreshes
 * the list; errors and false responses are just logged.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.LEDSchedule;
import app.invision.radbotreceiver.models.Timings;
import app.invision.radbotreceiver.viewholders.LedScheduleHolder;

import java.util.ArrayList;

public class LedScheduleAdpter extends RecyclerView.Adapter<LedScheduleHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty so getItemCount works before setTimings is called.
     */
    ArrayList<Timings> timings=new ArrayList<>();
    /**
     * Sent with every delete request; stays 0 until setTimings sets it.
     */
    int robotId=0;
    public LedScheduleAdpter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public LedScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_schedule,parent,false);
        return new LedScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(LedScheduleHolder holder, int position) {
        Timings timing=timings.get(position);
        holder.fromTime.setText(timing.getTimeFrom());
        holder.toTime.setText(timing.getTimeTo());
        holder.message.setText(timing.getMessage());
        checkDays(holder, timing.getDays());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one from bind time; after a deletion notifyDataSetChanged
                // rebinds every row, so the listeners get current positions.
                deleteSchedule(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }
    /**
     * A null list becomes an empty one; otherwise the caller's list is kept as is, so deletions
     * also remove entries from it.
     */
    public void setTimings(ArrayList<Timings> timings,int robotId){
        this.robotId=robotId;
        if(timings==null)
            this.timings=new ArrayList<>();
        else
            this.timings=timings;
        notifyDataSetChanged();
    }
    /**
     * Each checkbox is set both ways because holders are reused. Matching is exact and
     * case-sensitive, so days ["Mon","Fri"] check mon and fri and clear the other five. days must
     * not be null.
     */
    public void checkDays(LedScheduleHolder holder,ArrayList<String> days){
        if(days.contains("Sun")){
            holder.sun.setChecked(true);
        }else {
            holder.sun.setChecked(false);
        }
        if(days.contains("Mon")){
            holder.mon.setChecked(true);
        }else {
            holder.mon.setChecked(false);
        }
        if(days.contains("Tue")){
            holder.tue.setChecked(true);
        }else {
            holder.tue.setChecked(false);
        }
        if(days.contains("Wed")){
            holder.wed.setChecked(true);
        }else {
            holder.wed.setChecked(false);
        }
        if(days.contains("Thu")){
            holder.thu.setChecked(true);
        }else {
            holder.thu.setChecked(false);
        }
        if(days.contains("Fri")){
            holder.fri.setChecked(true);
        }else {
            holder.fri.setChecked(false);
        }
        if(days.contains("Sat")){
            holder.sat.setChecked(true);
        }else {
            holder.sat.setChecked(false);
        }
    }
    public void deleteSchedule(int position){
        Timings timing=timings.get(position);
        // The request carries a one-element timings list built from the row's Timings.
        LEDSchedule schedule=new LEDSchedule();
        schedule.setRobotID(robotId);
        ArrayList<Timings> timings=new ArrayList<>();
        timings.add(timing);
        schedule.setTimings(timings);
        RobotHandler.deleteLEDSchedule(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if(error==null){
                    // The response is cast to Boolean, so on success the API handler must deliver
                    // a Boolean.
                    if((Boolean)response){
                        // Qualified with the outer class because the local timings in
                        // deleteSchedule hides the field. The timing itself is removed, not the
                        // index, which may be stale by now; nothing is removed if it is gone.
                        LedScheduleAdpter.this.timings.remove(timing);
                        LedScheduleAdpter.this.notifyDataSetChanged();
                    }else{
                        // A false response leaves the list and the screen unchanged.
                        Log.d("delete Errro","failed");
                    }
                }else{
                    Log.d("delete Errro",""+error.getMessage());
                }
            }
        });
    }
}
