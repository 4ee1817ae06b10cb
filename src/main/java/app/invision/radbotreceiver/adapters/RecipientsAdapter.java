/*
 * Shows users with a checkbox each and toggles a user's selection when its row is tapped.
 * Selection is kept as user ids in selectedIds, which is the list the constructor receives, so the
 * caller's list changes with every tap. getSelectedUsers maps those ids back to the users
 * currently shown.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.SettingsUser;
import app.invision.radbotreceiver.viewholders.RecipientsHolder;

import java.util.ArrayList;

public class RecipientsAdapter extends RecyclerView.Adapter<RecipientsHolder>
{
    ArrayList<SettingsUser> settingsUsers = new ArrayList<>();
    /**
     * Replaced by the caller's list in the constructor.
     */
    ArrayList<Integer> selectedIds = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public RecipientsAdapter(Context context,ArrayList<Integer> selectedIds)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedIds = selectedIds;
    }


    @NonNull
    @Override
    public RecipientsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_settings_user,parent,false);
        return new RecipientsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipientsHolder holder, final int position) {

        final SettingsUser user = settingsUsers.get(position);
        holder.userName.setText(user.getName());

        // Both states are set on every bind because holders are reused for other users.
        if(selectedIds.contains(user.getId()))
        {
            holder.userSelection.setChecked(true);
        }
        else
        {
            holder.userSelection.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedIds.contains(user.getId()))
                {
                   // The cast makes remove take the id as a value to remove, not as an index into
                   // the list.
                   selectedIds.remove((Integer)user.getId());
                }
                else
                {
                    selectedIds.add(user.getId());
                }

                // A full refresh rebinds every checkbox from selectedIds.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return settingsUsers.size();
    }


    public void setSettingsUsers(ArrayList<SettingsUser> users)
    {
        // The given list is kept, not copied.
        settingsUsers  = users;
        notifyDataSetChanged();
    }

    /**
     * Results follow the order of settingsUsers; selected ids with no matching user in the current
     * list are left out.
     */
    public ArrayList<SettingsUser> getSelectedUsers()
    {
        ArrayList<SettingsUser> users = new ArrayList<>();
        for(SettingsUser settingsUser : settingsUsers)
        {
            if(selectedIds.contains(settingsUser.getId()))
            {
                users.add(settingsUser);
            }
        }

        return users;
    }

}
