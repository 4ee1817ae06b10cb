/*
 * Shows the human-detection or vehicle-detection schedule timings for one robot, each row with
 * weekday checkboxes, from/to times and a delete button. The type is fixed when the adapter is
 * built: exactly "HD" labels rows as human detection, and any other value as vehicle detection.
 * Delete sends a schedule holding only that timing, with the robot id and type, to
 * RobotHandler.deleteHDVDSchedule. The timing is dropped from the list only after the server
 * responds without error.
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
import app.invision.radbotreceiver.models.HDVDSchedule;
import app.invision.radbotreceiver.models.HDVDTimings;
import app.invision.radbotreceiver.viewholders.TowerModuleHolder;

import java.util.ArrayList;

public class HDVDAdapter extends RecyclerView.Adapter<TowerModuleHolder> {

    Context context;
    LayoutInflater inflater;

    ArrayList<HDVDTimings> timings =new ArrayList<>();
    /**
     * Robot and type are fixed per adapter and copied into every delete request.
     */
    int robotID;
    /**
     * Compared with equals at bind time, so it must be non-null; the match on "HD" is
     * case-sensitive.
     */
    String type;

    public HDVDAdapter(Context context,int robotID,String type)
    {
        this.context = context;
        inflater  = LayoutInflater.from(context);
        this.robotID =robotID;
        this.type = type;
    }


    @NonNull
    @Override
    public TowerModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view =inflater.inflate(R.layout.item_tower_module_schedule,parent,false);

        return new TowerModuleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TowerModuleHolder holder, int position) {

        HDVDTimings timing = timings.get(position);

        // The days list is read with contains, so every timing needs a non-null days list.
        checkDays(holder,timing.getDays());


        if(type.equals("HD"))
        {
            holder.message.setText("Human Detection");
        }
        else
        {
            holder.message.setText("Vehicle Detection");
        }

        holder.fromTime.setText(timing.getTimeFrom());
        holder.toTime.setText(timing.getTimeTo());


        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row's timing is looked up again at tap time, as earlier deletes may have
                // moved it; a timing already removed is not sent again.
                if(timings.contains(timing))
                {
                    deleteHDVD(timings.indexOf(timing));
                }
            }
        });

    }

    /**
     * Sets all seven boxes, ticking or clearing each one, so a recycled row keeps no ticks from an
     * earlier timing. For example, ["Mon","Fri"] ticks mon and fri and clears the other five.
     * Matching is exact, so "mon" or "Monday" ticks nothing.
     */
    public void checkDays(TowerModuleHolder holder,ArrayList<String> days)
    {
        if(days.contains("Sun"))
        {
            holder.sun.setChecked(true);
        }
        else
        {
            holder.sun.setChecked(false);
        }

        if(days.contains("Mon"))
        {
            holder.mon.setChecked(true);
        }
        else
        {
            holder.mon.setChecked(false);
        }
        if(days.contains("Tue"))
        {
            holder.tue.setChecked(true);
        }
        else
        {
            holder.tue.setChecked(false);
        }
        if(days.contains("Wed"))
        {
            holder.wed.setChecked(true);
        }
        else
        {
            holder.wed.setChecked(false);
        }
        if(days.contains("Thu"))
        {
            holder.thu.setChecked(true);
        }
        else
        {
            holder.thu.setChecked(false);
        }
        if(days.contains("Fri"))
        {
            holder.fri.setChecked(true);
        }
        else
        {
            holder.fri.setChecked(false);
        }
        if(days.contains("Sat"))
        {
            holder.sat.setChecked(true);
        }
        else
        {
            holder.sat.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public void setTimings(ArrayList<HDVDTimings> timings)
    {
        // Stores the caller's list itself, so successful deletes remove entries from that same
        // list.
        this.timings = timings;
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index. The delete button passes the timing's current index, found
     * with indexOf.
     */
    public void deleteHDVD(int position)
    {
        HDVDTimings timing = timings.get(position);

        // The request carries this adapter's robot id and type, plus a one-element timings list
        // with just the chosen slot.
        HDVDSchedule schedule  = new HDVDSchedule();
        schedule.setRobotId(robotID);
        schedule.setType(type);

        ArrayList<HDVDTimings> list = new ArrayList<>();
        list.add(timing);
        schedule.setTimings(list);

        RobotHandler.deleteHDVDSchedule(schedule, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object object, Error error) {

                if(error==null)
                {
                    // The timing itself is removed locally only after the server confirms, wherever
                    // it now sits; on error the list stays unchanged and the error is only logged.
                    timings.remove(timing);
                    notifyDataSetChanged();
                }
                else
                {
                    Log.d("hdvd delete","error "+error.getMessage());
                }
            }
        });
    }
}
