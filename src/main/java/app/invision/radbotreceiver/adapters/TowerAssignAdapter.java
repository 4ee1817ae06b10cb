/*
 * Shows a guard's tower entities as a mix of heading rows and assignable rows, chosen by each
 * entity's type. A tap on an assignable row's button builds an update body with the guard id, the
 * entity's name and type, and the opposite of its current assigned flag. The body is sent through
 * MemberHandler.updateEntity. Only an error-free response that reports success sets the local
 * assigned flag to the sent value and redraws the list. The redraw flips the button between its
 * Assign and Unassign styles.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.MemberHandler;
import app.invision.radbotreceiver.models.TowerEntity;
import app.invision.radbotreceiver.models.UpdateEntityBody;
import app.invision.radbotreceiver.models.UpdateResponse;
import app.invision.radbotreceiver.viewholders.HeadingViewHolder;
import app.invision.radbotreceiver.viewholders.TowerAssignHolder;

import java.util.ArrayList;

/**
 * A raw Adapter is used because rows come in two holder types, chosen by getItemViewType.
 */
public class TowerAssignAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<TowerEntity> towerEntities = new ArrayList<>();
    /**
     * Sent as the userId on every update request.
     */
    int guardID = 0;

    public TowerAssignAdapter(Context context, int guardID) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.guardID = guardID;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 0 comes from getItemViewType for "heading" entities; every other type gets the
        // assignable row layout.
        if (viewType == 0) {

            View view = inflater.inflate(R.layout.item_heading, parent, false);
            return new HeadingViewHolder(view);

        } else {

            View view = inflater.inflate(R.layout.item_tower_assign_list, parent, false);
            return new TowerAssignHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Headings are entries of the same list, so a position is always a direct index into
        // towerEntities for both row kinds.
        TowerEntity towerEntity = towerEntities.get(position);

        if (holder.getItemViewType() == 0) {
            ((HeadingViewHolder) holder).heading.setText(towerEntity.getEntityNick());

        } else {
            ((TowerAssignHolder) holder).userName.setText(towerEntity.getEntityNick());
            ((TowerAssignHolder) holder).assignText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The body is built at tap time from the entity captured at bind, so it
                    // carries that entity's current assigned state inverted.
                    UpdateEntityBody body = convertTowerEntityToBody(towerEntity, position);
                    updateEntry(body, position);
                }
            });

            // Both branches set the text, color and background, because a recycled holder would
            // otherwise keep the previous row's look.
            if (towerEntity.isAssigned()) {
                ((TowerAssignHolder) holder).assignText.setText("Unassign");
                ((TowerAssignHolder) holder).assignText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                ((TowerAssignHolder) holder).assignText.setBackgroundResource(R.drawable.blue_rectangle);
            } else  {
                ((TowerAssignHolder) holder).assignText.setText("Assign");
                ((TowerAssignHolder) holder).assignText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_dark));
                ((TowerAssignHolder) holder).assignText.setBackgroundResource(android.R.color.transparent);
            }
        }

    }

    @Override
    public int getItemCount() {
        return towerEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        TowerEntity entity = towerEntities.get(position);
        // getType must be non-null, since equals is called on it. Example: type "heading" gives 0
        // and the heading layout; any other type gives 1.
        if (entity.getType().equals("heading")) return 0;
        else return 1;
    }

    public void setTowerEntities(ArrayList<TowerEntity> towerEntities) {
        this.towerEntities = towerEntities;
        notifyDataSetChanged();
    }

    /**
     * Inverts the assignment: an assigned entity produces a body with assigned false, which is an
     * unassign request, and the reverse.
     */
    public UpdateEntityBody convertTowerEntityToBody(TowerEntity entity, int position) {
        UpdateEntityBody body = new UpdateEntityBody();
        body.setUserId(guardID);
        body.setEntityName(entity.getEntityName());
        body.setType(entity.getType());

        if (entity.isAssigned()) body.setAssigned(false);
        else body.setAssigned(true);

        return body;
    }

    public void updateEntry(UpdateEntityBody body, int pos) {

        MemberHandler.updateEntity(body, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {

                // The local list is changed only after the server replies, so the button does not
                // flip on a failed call.
                if(error == null) {
                    // The listener's response is cast to UpdateResponse; this is the type this
                    // call is expected to deliver.
                    UpdateResponse updateResponse = (UpdateResponse) response;
                    if(updateResponse.isSuccess()) {
                        // pos is the position captured at bind time. The entity takes the value
                        // that was sent, rather than being toggled again.
                        towerEntities.get(pos).setAssigned(body.isAssigned());
                        notifyDataSetChanged();
                    } else {
                        // A failure is only logged; the entity and its button keep their previous
                        // state.
                        Log.d("Update Entry", "Failed");
                    }
                } else {
                    Log.d("Update Entry", "error");
                }
            }
        });
    }
}
