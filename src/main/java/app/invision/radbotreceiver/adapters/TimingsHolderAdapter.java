/*
 * Lists content timing entries, and each row hands its entry's end time, start time and days to
 * the holder's setters. The list is replaced as a whole by setContentTimings. getTimings lets the
 * owner read one entry back by its position.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.ContentTimings;
import app.invision.radbotreceiver.viewholders.TimingsParentHolder;

import java.util.ArrayList;

public class TimingsHolderAdapter extends RecyclerView.Adapter<TimingsParentHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows before data arrives.
     */
    ArrayList<ContentTimings> contentTimings = new ArrayList<>();

    public TimingsHolderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TimingsParentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_timings_holder, parent, false);
        return new TimingsParentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimingsParentHolder holder, int position) {

        ContentTimings timings = contentTimings.get(position);
        holder.setEndTime(timings.getTimeTo());
        holder.setStartTime(timings.getTimeFrom());
        holder.setDays(timings.getDays());
    }

    @Override
    public int getItemCount() {
        return contentTimings.size();
    }

    public void setContentTimings(ArrayList<ContentTimings> contentTimings) {
        // A null argument becomes an empty list, so getItemCount and onBindViewHolder keep
        // working. Otherwise the caller's list is kept, not copied.
        if(contentTimings == null) this.contentTimings = new ArrayList<>();
        else
        this.contentTimings = contentTimings;
        notifyDataSetChanged();
    }

    public ContentTimings getTimings(int position) {
        // The position must be in range, since ArrayList.get throws IndexOutOfBoundsException
        // otherwise.
        return contentTimings != null ? contentTimings.get(position) : null;
    }

}
