/*
 * Shows a panel's schedule timings, one row per timing with its days, start time and end time. The
 * list is replaced through setResponsePanelTimings, and getCurrentTiming lets a caller read the
 * timing at a given row.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.ResponsePanelTiming;
import app.invision.radbotreceiver.viewholders.ResponsePanelScheduleHolder;

import java.util.ArrayList;

public class ResponsePanelScheduleAdapter extends RecyclerView.Adapter<ResponsePanelScheduleHolder> {

    ArrayList<ResponsePanelTiming> responsePanelTimings = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public ResponsePanelScheduleAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);


    }

    @NonNull
    @Override
    public ResponsePanelScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_response_panel_schedule_timing, parent, false);
        return new ResponsePanelScheduleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ResponsePanelScheduleHolder holder, int position) {
        // Each bind sets all three fields, so a reused holder shows no stale values.
        ResponsePanelTiming timing = responsePanelTimings.get(position);
        holder.setDays(timing.getDays());
        holder.setEndTime(timing.getTimeTo());
        holder.setStartTime(timing.getTimeFrom());
    }



    @Override
    public int getItemCount() {
        return responsePanelTimings.size();
    }

    public void setResponsePanelTimings(ArrayList<ResponsePanelTiming> timings) {
        // A null list becomes empty, so getItemCount and binding never see null.
        if (timings != null)
            responsePanelTimings = timings;
        else
            responsePanelTimings = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Positions outside 0 to getItemCount() - 1 throw, as ArrayList.get does.
     */
    public ResponsePanelTiming getCurrentTiming(int position) {
        return responsePanelTimings.get(position);
    }

}
