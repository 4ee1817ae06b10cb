/*
 * Lists one robot's module schedules. Each row shows the days as seven checkboxes, the module
 * names joined by commas, and the from and to times. A row's delete button sends a schedule
 * holding the robot id and only that row's timing to RobotHandler.deleteModuleSchedule. The timing
 * is dropped from the local list, and all rows redrawn, only when the call returns without an
 * error. The list is replaced as a whole by setTimings.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.RobotModuleTiming;
import app.invision.radbotreceiver.models.TowerModuleSchedule;
import app.invision.radbotreceiver.viewholders.TowerModuleHolder;

import java.util.ArrayList;

public class TowerModuleSchedulAdapter extends RecyclerView.Adapter<TowerModuleHolder> {

    Context context;
    LayoutInflater inflater;
    ArrayList<RobotModuleTiming> timings = new ArrayList<>();
    /**
     * Stamped as the robot id on every delete request.
     */
    int robotID = 0;

    public TowerModuleSchedulAdapter(Context context, int robotID) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.robotID = robotID;
    }

    public void setTimings(ArrayList<RobotModuleTiming> timings) {
        // Keeps the passed list object, so a successful delete also removes the entry from the
        // caller's list.
        this.timings = timings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TowerModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tower_module_schedule, parent, false);
        return new TowerModuleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TowerModuleHolder holder, int position) {

        RobotModuleTiming timing = timings.get(position);

        // Both helpers write directly into the holder, so all of a row's content is reset on each
        // bind.
        checkDays(holder, timing.getDays());
        populateModules(holder, timing.getModuleNames());

        holder.toTime.setText(timing.getTimeTo());
        holder.fromTime.setText(timing.getTimeFrom());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time, as earlier deletes may have moved the row's timing.
                if(timings.contains(timing)) deleteSchedule(timings.indexOf(timing));
            }
        });
    }

    public void populateModules(TowerModuleHolder holder, ArrayList<String> modules) {

        // Example: ["Light", "Sound"] gives "Light,Sound", and an empty list gives "". A comma is
        // added only once the message is non-empty.
        String message = "";
        for (String module : modules) {
            if(message.equals("")) message += module;
            else message += "," + module;
        }
        holder.message.setText(message);
    }

    public void checkDays(TowerModuleHolder holder, ArrayList<String> days) {
        // Days match only the exact strings Sun through Sat. Each box is set both ways because
        // holders are recycled, and any other spelling leaves the box unchecked.
        if(days.contains("Sun")) holder.sun.setChecked(true);
        else holder.sun.setChecked(false);

        if(days.contains("Mon")) holder.mon.setChecked(true);
        else holder.mon.setChecked(false);

        if(days.contains("Tue")) holder.tue.setChecked(true);
        else holder.tue.setChecked(false);

        if(days.contains("Wed")) holder.wed.setChecked(true);
        else holder.wed.setChecked(false);

        if(days.contains("Thu")) holder.thu.setChecked(true);
        else holder.thu.setChecked(false);

        if(days.contains("Fri")) holder.fri.setChecked(true);
        else holder.fri.setChecked(false);

        if(days.contains("Sat")) holder.sat.setChecked(true);
        else holder.sat.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public void deleteSchedule(int position) {

        // The position must be a current index; the click handler passes the timing's index at tap
        // time.
        RobotModuleTiming timing = timings.get(position);

        TowerModuleSchedule schedule = new TowerModuleSchedule();
        schedule.setRobotID(robotID);
        ArrayList<RobotModuleTiming> timingsArrayList = new ArrayList<>();
        // A one-element list, so the request covers only this timing.
        timingsArrayList.add(timing);
        schedule.setRobotModuleTimings(timingsArrayList);

        RobotHandler.deleteModuleSchedule(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                if(null == error) {
                    // Removed by object rather than by index, so positions shifting during the
                    // call do not remove a different entry.
                    timings.remove(timing);
                    notifyDataSetChanged();
                } else {
                    // On an error the timing is kept and the row stays shown.
                    Log.d("delete module", "error");
                }
            }
        });
    }
}
