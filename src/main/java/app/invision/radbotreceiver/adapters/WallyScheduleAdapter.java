/*
 * Lists one robot's schedule timings, each with from and to times and seven day checkboxes set
 * from the timing's day names. setTimings sets the robot id and the list, and a null list becomes
 * empty. The delete button sends that robot id with the tapped timing to
 * WallyConfigsHandler.deleteWallySchedule. The timing is removed from the list only when the call
 * returns no error and true. setTimings should run before any delete, or requests carry the
 * default robot id 0.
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
import app.invision.radbotreceiver.api.WallyConfigsHandler;
import app.invision.radbotreceiver.models.Timing;
import app.invision.radbotreceiver.models.WallyScheduleResponse;
import app.invision.radbotreceiver.viewholders.LedScheduleHolder;

import java.util.ArrayList;

public class WallyScheduleAdapter extends RecyclerView.Adapter<LedScheduleHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<Timing> timings = new ArrayList<>();
    /**
     * Sent with every delete request; it stays 0 until setTimings supplies the real id.
     */
    int robotId = 0;

    public WallyScheduleAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public LedScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_schedule, parent, false);
        return new LedScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LedScheduleHolder holder, int position) {
        Timing timing = timings.get(position);
        holder.fromTime.setText(timing.getTimeFrom());
        holder.toTime.setText(timing.getTimeTo());
        // Every box is set both checked and unchecked, so a recycled holder keeps no ticks from a
        // row it showed before.
        checkDays(holder, timing.getDay());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSchedule(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public void setTimings(ArrayList<Timing> timings, int robotId) {
        this.robotId = robotId;
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        if (timings == null) {
            this.timings = new ArrayList<>();
        } else {
            this.timings = timings;
        }

        notifyDataSetChanged();
    }

    /**
     * Matches exact, case-sensitive three-letter names, and other strings are ignored; e.g.
     * ["Mon", "Fri"] checks mon and fri and unchecks the other five.
     */
    public void checkDays(LedScheduleHolder holder, ArrayList<String> days) {
        if (days.contains("Sun")) {
            holder.sun.setChecked(true);
        } else {
            holder.sun.setChecked(false);
        }
        if (days.contains("Mon")) {
            holder.mon.setChecked(true);
        } else {
            holder.mon.setChecked(false);
        }
        if (days.contains("Tue")) {
            holder.tue.setChecked(true);
        } else {
            holder.tue.setChecked(false);
        }
        if (days.contains("Wed")) {
            holder.wed.setChecked(true);
        } else {
            holder.wed.setChecked(false);
        }
        if (days.contains("Thu")) {
            holder.thu.setChecked(true);
        } else {
            holder.thu.setChecked(false);
        }
        if (days.contains("Fri")) {
            holder.fri.setChecked(true);
        } else {
            holder.fri.setChecked(false);
        }
        if (days.contains("Sat")) {
            holder.sat.setChecked(true);
        } else {
            holder.sat.setChecked(false);
        }
    }

    public void deleteSchedule(int pos) {
        Timing timing = timings.get(pos);
        // The request carries the robot id and a one-element list holding only the timing at pos.
        WallyScheduleResponse wallyScheduleResponse = new WallyScheduleResponse();
        wallyScheduleResponse.setRobotId(robotId);
        ArrayList<Timing> tempTimings = new ArrayList<>();
        tempTimings.add(timing);
        wallyScheduleResponse.setTimings(tempTimings);

        WallyConfigsHandler.deleteWallySchedule(wallyScheduleResponse, new ApiHandlerListener<Boolean>() {
            @Override
            public void onApiResponse(Boolean object, Error error) {
                // A failed call and a false result are both only logged, and the list stays
                // unchanged in both cases.
                if (error == null) {
                    if (object) {
                        // Removes the timing tapped, wherever it is now; nothing if it is gone.
                        timings.remove(timing);
                        notifyDataSetChanged();
                    }else{
                        Log.d("delete Errro","failed");
                    }
                }else{
                    // Appending "" gives Log.d a string even when the error message is null.
                    Log.d("delete Errro", error.getMessage()+"");
                }
            }
        });

    }
}
