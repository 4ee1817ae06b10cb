/*
 * RecyclerView adapter of camera events that shows each event's camera position, formatted time
 * and a note marker present only when the event has notes. Tapping a row opens the log picture
 * dialog through DialogUtils, passing the event, its position and this adapter as the
 * EventDialogListener. onEventUpdated writes the edited event back at that position.
 * setCameraEvents replaces the list and updateCameraEvents appends to it.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.interfaces.EventDialogListener;
import app.invision.radbotreceiver.models.CameraEvent;
import app.invision.radbotreceiver.utils.AppUtils;
import app.invision.radbotreceiver.utils.DialogUtils;
import app.invision.radbotreceiver.viewholders.LogsViewHolder;

import java.util.ArrayList;

public class LogsAdapter extends RecyclerView.Adapter<LogsViewHolder> implements EventDialogListener {
    Context context;
    LayoutInflater inflater;
    ArrayList<CameraEvent> cameraEvents=new ArrayList<>();
    public LogsAdapter(Context context){
        this.context=context;
        inflater= LayoutInflater.from(context);
    }
    @Override
    public LogsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_log,parent,false);
        return new LogsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogsViewHolder holder, final int position) {
        final CameraEvent event =cameraEvents.get(position);
        holder.cameraPosition.setText(event.getCameraPosition());
        holder.timeStamp.setText(AppUtils.getParsedDateAsItIs(event.getTime()));
        // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same layout
        // whether or not notes exist.
        if(event.getNotes()==null)
            holder.note.setVisibility(View.INVISIBLE);
        else
            holder.note.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one from bind time and comes back through onEventUpdated to say
                // which entry to replace.
                DialogUtils.showLogPictureDialog(context, event, position, LogsAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        // setCameraEvents may store null, which then counts as no rows.
        if(cameraEvents!=null)
            return cameraEvents.size();
        return 0;
    }
    public void setCameraEvents(ArrayList<CameraEvent> cameraEvents){
        this.cameraEvents=cameraEvents;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list, which must not be null, and that list is the same object given
     * to setCameraEvents.
     */
    public void updateCameraEvents(ArrayList<CameraEvent> cameraEvents){
        for(CameraEvent event:cameraEvents){
            this.cameraEvents.add(event);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onEventUpdated(int position, CameraEvent event) {
        // Replaces the entry in place; position must still be in range.
        cameraEvents.set(position,event);
        notifyDataSetChanged();
    }
}
