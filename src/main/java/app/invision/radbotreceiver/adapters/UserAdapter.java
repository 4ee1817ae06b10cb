/*
 * Shows guards as rows of login name and email. Tapping a row opens RobotAssignListActivity with
 * that guard's id as the "userId" extra. setGuards replaces the whole list and redraws every row.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.RobotAssignListActivity;
import app.invision.radbotreceiver.models.Guard;
import app.invision.radbotreceiver.viewholders.UserViewHolder;

import java.util.ArrayList;

public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty, so the list shows no rows until setGuards is called.
     */
    ArrayList<Guard> guards = new ArrayList<>();

    public UserAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        Guard guard = guards.get(position);
        holder.userName.setText(guard.getLoginName());
        holder.email.setText(guard.getEmail());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RobotAssignListActivity.class);
                // The receiving activity reads the guard id under the key "userId".
                intent.putExtra("userId",guard.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return guards.size();
    }

    public void setGuards(ArrayList<Guard> guards) {
        // The caller's list is kept, not copied; later changes the caller makes to it show only
        // after another notify.
        this.guards = guards;
        notifyDataSetChanged();
    }

}
