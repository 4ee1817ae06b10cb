/*
 * Shows tower options as checkable rows and keeps the checked state in a list of selected option
 * ids rather than in the rows. Tapping a row toggles its id in that list and redraws the list.
 * getSelectedOptions then returns the shown options whose ids are selected, in list order.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.TowerOption;
import app.invision.radbotreceiver.viewholders.RecipientsHolder;

import java.util.ArrayList;

public class TowerOptionsAdapter extends RecyclerView.Adapter<RecipientsHolder> {

    LayoutInflater inflater;
    ArrayList<TowerOption> towerOptions = new ArrayList<>();
    ArrayList<Integer> selectedIds = new ArrayList<>();
    Context context;

    public TowerOptionsAdapter(Context context, ArrayList<Integer> selectedIds) {
        this.context = context;
        // The caller's list is kept and changed in place by taps, so the caller holding it sees
        // the same selections.
        this.selectedIds = selectedIds;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecipientsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_settings_user, parent, false);
        return new RecipientsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipientsHolder holder, int position) {

        TowerOption option = towerOptions.get(position);

        holder.userName.setText(option.getModuleName());

        // The box is set both ways because recycled holders would otherwise keep another row's
        // check.
        if(selectedIds.contains(option.getId())) holder.userSelection.setChecked(true);
        else holder.userSelection.setChecked(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedIds.contains(option.getId())) {
                    // Integer.valueOf selects remove(Object), which removes the id value. Example:
                    // for id 3, this removes the value 3, not the element at index 3.
                    selectedIds.remove(Integer.valueOf(option.getId()));
                } else {
                    // Reached only when the id is absent, so taps never add a second copy of an
                    // id.
                    selectedIds.add(option.getId());
                }
                // A full redraw makes the tapped row's checkbox reflect the updated id list.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return towerOptions.size();
    }

    public void setOptions(ArrayList<TowerOption> towerOptions) {
        this.towerOptions = towerOptions;
        notifyDataSetChanged();
    }

    public ArrayList<TowerOption> getSelectedOptions() {
        ArrayList<TowerOption> selectedOptions = new ArrayList<>();

        for (TowerOption option : towerOptions) {
            // Selected ids that match no current option are left out of the result.
            if(selectedIds.contains(option.getId())) selectedOptions.add(option);
        }

        return selectedOptions;
    }
}
