/*
 * RecyclerView adapter of location names in which each row's dots icon opens a
 * LocationUpdateDialog. The constructor copies the given list. setLocation swaps in a list and
 * redraws everything. animateTo turns the current list into a target list in place, using
 * removals, insertions and moves, each with its own item notification so RecyclerView can animate
 * it. contains and indexOf decide which entries match, so the result depends on LocationResponse
 * equality.
 */
package app.invision.radbotreceiver.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.dialogs.LocationUpdateDialog;
import app.invision.radbotreceiver.models.LocationResponse;
import app.invision.radbotreceiver.viewholders.LocationHolder;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<LocationHolder>{
    Context context;
    Activity activity;
    LayoutInflater inflater;

    ArrayList<LocationResponse> locationResponses=new ArrayList<>();
    public LocationAdapter(Activity activity,Context context, ArrayList<LocationResponse> locationResponses){
        this.activity=activity;
        this.context=context;
        // A copy, so animateTo's in-place edits do not change the caller's list; setLocation
        // stores its list without copying.
        this.locationResponses=new ArrayList<>(locationResponses);
        inflater= LayoutInflater.from(context);
    }
    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_location,parent,false);
        return new LocationHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        LocationResponse response=locationResponses.get(position);
        String location=response.getName();
        holder.location.setText(location);
        holder.imageViewDots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the name from the row's displayed text and the id and deletable
                // flag from the model this row was bound to, as animateTo's moves and removals do not
                // rebind the row.
                LocationUpdateDialog dialog = new LocationUpdateDialog(activity, response.getId(), holder.location.getText().toString(), response.getIsDeletable());
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return locationResponses.size();
    }
    public void setLocation(ArrayList<LocationResponse> locationResponses){
        this.locationResponses=locationResponses;
        notifyDataSetChanged();
    }


    /**
     * Removals run first so insertions index into a list of kept items only, and moves run last.
     * Example: current [A,B,C] and target [C,A,D]; removal leaves [A,C], addition inserts D at 2
     * giving [A,C,D], and the move pass shifts A from 0 to 1 giving [C,A,D].
     */
    public void animateTo(ArrayList<LocationResponse> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }


    private void applyAndAnimateRemovals(ArrayList<LocationResponse> newModels) {
        // Walks backwards so removing index i does not shift the indices still to be visited.
        for (int i = locationResponses.size() - 1; i >= 0; i--) {
            final LocationResponse model = locationResponses.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<LocationResponse> newModels) {
        // Each new model is inserted at its target index; earlier insertions have already filled
        // the lower slots.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final LocationResponse model = newModels.get(i);
            if (!locationResponses.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<LocationResponse> newModels) {
        // For each target slot, an entry found elsewhere is moved there; entries already in place
        // are skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final LocationResponse model = newModels.get(toPosition);
            final int fromPosition = locationResponses.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * This and the two mutators below change the list before notifying with the same positions, so
     * the adapter and RecyclerView stay in step.
     */
    public LocationResponse removeItem(int position) {
        final LocationResponse model = locationResponses.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, LocationResponse model) {
        locationResponses.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Remove then add at toPosition gives the list the order that notifyItemMoved reports.
        final LocationResponse model = locationResponses.remove(fromPosition);
        locationResponses.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
}
