/*
 * Lists one button per robot that has alerts: red while unvisited, the normal selector once
 * tapped. A tap marks the robot visited, rebinds the list, and asks TowerStatusActivity to open
 * alert details with that robot's data and id. updateRobotAlerts moves the robot named by a new
 * alert to the top as unvisited, or inserts it there if it is not yet listed. The context passed
 * in must be a TowerStatusActivity.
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
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.AlertRobots;
import app.invision.radbotreceiver.viewholders.ScotOptionsHolder;

import java.util.ArrayList;

public class AlertAdapter extends RecyclerView.Adapter<ScotOptionsHolder> {



    TowerStatusActivity context;
    LayoutInflater inflater;
    ArrayList<AlertRobots> alerts;

    public AlertAdapter(Context context)
    {
        alerts  = new ArrayList<>();
        // The cast throws ClassCastException if the adapter is created from any other context.
        this.context = (TowerStatusActivity)context ;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ScotOptionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_select_scot,parent,false);

        return new ScotOptionsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScotOptionsHolder holder, int position) {

        AlertRobots alert = alerts.get(position);
        holder.towerName.setText(alert.getRobotName());
        holder.towerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the shared model object. notifyDataSetChanged rebinds every
                // row, so this one switches from the red background to the normal one.
                alert.setVisited(true);
                notifyDataSetChanged();
                Log.d("clicked", "clicked");
                context.openAlertDetailsFragment(alert.getData(),alert.getRobotId());

            }
        });
        // Both branches set a background because a recycled holder would otherwise keep the
        // previous row's colour.
        if(alert.isVisited())
        {
            holder.towerName.setBackgroundResource(R.drawable.cornered_button_selector);
        }
        else
        {
            holder.towerName.setBackgroundResource(R.drawable.cornered_button_selector_red);
        }

    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    public void setAlerts(ArrayList<AlertRobots> alerts) {
        // The caller's list is stored, not copied, so appendAlerts and updateRobotAlerts later
        // change that same list.
        this.alerts = alerts;
        notifyDataSetChanged();
    }


    public void appendAlerts(ArrayList<AlertRobots> alerts) {
        this.alerts.addAll(alerts);
        notifyDataSetChanged();
    }

    public void updateRobotAlerts(Alert alert) {

       boolean found = false;
        for(int i =0 ; i<alerts.size();i++)
        {
          AlertRobots robot = alerts.get(i);
          // Matches by robot id. For example, a match at index 3 is removed and re-added at 0,
          // pushing the old rows 0–2 down one; a match already at 0 stays put.
          if(alert.getRobotID()==robot.getRobotId())
          {
              robot.setVisited(false);
              if(i>0)
              {
                  // then insert on index 0 and delete the old one;
                  alerts.remove(i);
                  alerts.add(0,robot);


              }
              found = true;
               // Stops at the first match, so at most one entry per alert is moved or reset.
               break;
          }
        }
        if(!found)
        {
            // Only the id and name are copied from the alert into the new entry, which is placed
            // first and unvisited.
            AlertRobots robot = new AlertRobots();
            robot.setVisited(false);
            robot.setRobotId(alert.getRobotID());
            robot.setRobotName(alert.getRobotName());
            alerts.add(0,robot);
        }
        notifyDataSetChanged();
    }
}
