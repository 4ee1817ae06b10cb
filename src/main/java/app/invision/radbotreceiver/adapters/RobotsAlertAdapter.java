/*
 * Shows robot alerts with the robot name, date, read state as the card colour, and the detection
 * type as an icon and label. Tapping a row marks the alert read, locally and through
 * NotificationsHandler, then fetches the event and shows its picture dialog. The delete icon
 * acknowledges the alert and removes the row at once. setAlerts replaces the list, appendAlerts
 * adds to its end, and appendNewAlert puts a new alert first.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.NotificationsHandler;
import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.CameraEvent;
import app.invision.radbotreceiver.utils.AppUtils;
import app.invision.radbotreceiver.utils.DialogUtils;
import app.invision.radbotreceiver.viewholders.RobotAlertHolder;

import java.util.ArrayList;

public class RobotsAlertAdapter extends RecyclerView.Adapter<RobotAlertHolder>{


    ArrayList<Alert> alerts = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public RobotsAlertAdapter(Context context)
    {
       this.context = context;
       inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RobotAlertHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_robot_alerts,null,false);
        return new RobotAlertHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RobotAlertHolder holder, int position) {

        final Alert alert = alerts.get(position);
        holder.robotName.setText(alert.getRobotName());
        holder.date.setText(AppUtils.getParsedDateAsItIs(alert.getCreatedON()));

        // Both colours are set explicitly because holders are reused for alerts in the other
        // state.
        if(alert.isRead())
        {
            holder.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
        }
        else
        {
            holder.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context,R.color.new_alert));
        }

        // Any type other than the two detection strings keeps the icon's space but hides it and
        // shows "Event Triggered".
        if(alert.getType().equals("vehicle_detection"))
        {
            holder.detectionImage.setImageResource(R.drawable.vd_icon);
            holder.detectionImage.setVisibility(View.VISIBLE);
            holder.type.setText("Vehicle Detection");
        }
        else if(alert.getType().equals("human_detection"))
        {
            holder.detectionImage.setImageResource(R.drawable.hd_icon);
            holder.detectionImage.setVisibility(View.VISIBLE);
            holder.type.setText("Human Detection");
        }
        else
        {
            holder.detectionImage.setVisibility(View.INVISIBLE);
            holder.type.setText("Event Triggered");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read flag is set locally without waiting for the server, so the card turns
                // white at once.
                NotificationsHandler.markRead(alert.getId());
                alert.setRead(true);
                notifyDataSetChanged();
                getEventAndShowDialog(alert.getId());

            }
        });

        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsHandler.acknowledgeNotification(alert.getId());
                // The index is looked up at click time instead of using the bound position,
                // because inserts at the top or earlier removals can shift rows after binding.
                int index = alerts.indexOf(alert);
                alerts.remove(index);
                notifyItemRemoved(index);
            }
        });

    }

    /**
     * Errors are ignored, so a failed fetch shows nothing; on success the data is cast to
     * CameraEvent for the picture dialog.
     */
    public void getEventAndShowDialog(int id)
    {
        NotificationsHandler.getNotificationById(id, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data,Error error) {
                if (error != null) return;
                CameraEvent event = (CameraEvent)data;
                DialogUtils.showLogPictureDialog(context,event,0,null);


            }
        });
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    /**
     * The given list is kept, not copied, and later appends change it.
     */
    public void setAlerts(ArrayList<Alert> alerts) {
        this.alerts = alerts;
        notifyDataSetChanged();
    }

    public void appendAlerts(ArrayList<Alert> alerts)
    {
        this.alerts.addAll(alerts);
        notifyDataSetChanged();
    }

    public void appendNewAlert(Alert alert)
    {
        // New alerts go to the top, and a full refresh rebinds every row.
        this.alerts.add(0,alert);
        notifyDataSetChanged();
    }


}
