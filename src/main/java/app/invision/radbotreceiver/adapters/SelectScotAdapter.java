/*
 * Shows robots by nickname and, on a tap, opens one of five screens for the tapped robot, passing
 * its name, nickname and id as intent extras. The screen is chosen at tap time from four flags set
 * by the owner. The flags are checked in a fixed order: response panel, customer content, tower
 * settings, then call settings. The first true flag wins, and the LED settings screen opens when
 * none is set. The robot list is replaced as a whole through setRobots, which redraws every row.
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
import app.invision.radbotreceiver.activities.CustomerContentActivity;
import app.invision.radbotreceiver.activities.LEDSettingsActivity;
import app.invision.radbotreceiver.activities.PriorityActivity;
import app.invision.radbotreceiver.activities.ResponsePanelActivity;
import app.invision.radbotreceiver.activities.TowerSettingsActivity;
import app.invision.radbotreceiver.models.Robot;
import app.invision.radbotreceiver.viewholders.ScotOptionsHolder;

import java.util.ArrayList;

public class SelectScotAdapter extends RecyclerView.Adapter<ScotOptionsHolder> {

    LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until setRobots is called.
     */
    ArrayList<Robot> robots = new ArrayList<>();
    Context context;
    /**
     * These flags are read only inside the click handler, so a change takes effect on the next tap
     * without a rebind. Example: with towerSettings and callSettings both true, a tap opens
     * TowerSettingsActivity, because that branch is checked first.
     */
    boolean callSettings = false, towerSettings = false, customerContent = false, responsePanel = false;

    public SelectScotAdapter(Context context){
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ScotOptionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        View view = inflater.inflate(R.layout.item_select_scot, parent, false);
        return new ScotOptionsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScotOptionsHolder holder, int position) {
        Robot robot = robots.get(position);
        holder.towerName.setText(robot.getRobotNick());
        // The listener captures this row's robot. A recycled holder gets a new listener on each
        // bind, so a tap always uses the robot currently shown.
        holder.towerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(responsePanel) {
                    Intent intent = new Intent(context, ResponsePanelActivity.class);
                    intent.putExtra("name", robot.getName());
                    intent.putExtra("nick", robot.getRobotNick());
                    intent.putExtra("id", robot.getId());
                    context.startActivity(intent);
                } else if(customerContent) {
                    Intent intent = new Intent(context, CustomerContentActivity.class);
                    intent.putExtra("name", robot.getName());
                    intent.putExtra("nick", robot.getRobotNick());
                    intent.putExtra("id", robot.getId());
                    context.startActivity(intent);
                } else if(towerSettings) {
                    Intent intent = new Intent(context, TowerSettingsActivity.class);
                    intent.putExtra("name", robot.getName());
                    intent.putExtra("nick", robot.getRobotNick());
                    intent.putExtra("id", robot.getId());
                    context.startActivity(intent);
                } else if(callSettings) {
                    Intent intent = new Intent(context, PriorityActivity.class);
                    intent.putExtra("name", robot.getName());
                    intent.putExtra("nick", robot.getRobotNick());
                    intent.putExtra("id", robot.getId());
                    context.startActivity(intent);
                } else  {
                    Intent intent = new Intent(context, LEDSettingsActivity.class);
                    intent.putExtra("name", robot.getName());
                    intent.putExtra("nick", robot.getRobotNick());
                    intent.putExtra("id", robot.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return robots.size();
    }

    /**
     * Keeps the passed list itself rather than a copy, and redraws all rows. The list must be
     * non-null, since getItemCount calls size on it.
     */
    public void setRobots(ArrayList<Robot> robots) {
        this.robots = robots;
        notifyDataSetChanged();
    }

    /**
     * Setters only store the flag; no redraw is needed because the flags affect taps, not row
     * content.
     */
    public void setCallSettings(boolean callSettings) {
        this.callSettings = callSettings;
    }

    public void setTowerSettings(boolean towerSettings) {
        this.towerSettings = towerSettings;
    }

    public void setCustomerContent(boolean customerContent) {
        this.customerContent = customerContent;
    }

    public void setResponsePanel(boolean responsePanel) {
        this.responsePanel = responsePanel;
    }

}
