/*
 * Lists response panels, each with its message, schedule timings and HD/VD count and minute
 * fields, and wires each row's edit, delete and add-schedule buttons. The context must be a
 * ResponsePanelActivity: it is cast in the constructor and used for the edit dialog, toasts and
 * reloading schedules. A delete goes through a confirmation dialog, then sends either the panel
 * with all its timings or a copy holding only the timing the row currently shows; success reloads
 * the list from the activity.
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
import app.invision.radbotreceiver.activities.AddResponsePanelScheduleActivity;
import app.invision.radbotreceiver.activities.ResponsePanelActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ResponsePanelHandler;
import app.invision.radbotreceiver.dialogs.DeletionDialogListener;
import app.invision.radbotreceiver.dialogs.ResponsePanelDialogUtils;
import app.invision.radbotreceiver.models.ResponsePanel;
import app.invision.radbotreceiver.models.ResponsePanelTiming;
import app.invision.radbotreceiver.utils.GsonUtils;
import app.invision.radbotreceiver.viewholders.ResponsePanelHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ResponsePanelAdapter extends RecyclerView.Adapter<ResponsePanelHolder> {

    ArrayList<ResponsePanel> responsePanels = new ArrayList<>();
    ResponsePanelActivity context;
    LayoutInflater inflater;

    public ResponsePanelAdapter(Context context) {
        this.context = (ResponsePanelActivity) context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ResponsePanelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_response_panel_content, parent, false);
        // The holder also gets the activity.
        return new ResponsePanelHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull final ResponsePanelHolder holder, final int position) {

        final ResponsePanel panel = responsePanels.get(position);
        holder.setMessageTitle(panel.getMessage());

        // Set on every bind, so a recycled row never keeps another panel's schedules.
        holder.setScheduleList(panel.getResponsePanelTimings());

        // These fields are filled only when there are at least two metadata entries, and cleared
        // otherwise so a recycled row does not keep another panel's values. Entry 0 gives the HD
        // values and entry 1 the VD values.
        if (panel.getMeta().getMetaData().size() > 1) {
            holder.setHDCount(panel.getMeta().getMetaData().get(0).getCount() + "");
            holder.setVDCount(panel.getMeta().getMetaData().get(1).getCount() + "");
            holder.setHDMins(panel.getMeta().getMetaData().get(0).getTimeLimit() + "");
            holder.setVDMins(panel.getMeta().getMetaData().get(1).getTimeLimit() + "");
        } else {
            holder.setHDCount("");
            holder.setVDCount("");
            holder.setHDMins("");
            holder.setVDMins("");
        }

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showEditDialog(panel);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResponsePanelDialogUtils.showDeleteConfirmationDialog(context, new DeletionDialogListener() {
                    @Override
                    public void onOptionSelected(int option) {
                        // Option 1 sends the panel with all its timings; option 2 sends a copy
                        // carrying only the holder's current timing, so the request names just
                        // that one schedule.
                        if (option == 1) {
                            deleteResponsePanel(panel);
                        } else if (option == 2) {
                            ResponsePanel newPanel = new ResponsePanel();
                            newPanel.setMessageId(panel.getMessageId());
                            newPanel.setMessage(panel.getMessage());
                            newPanel.setOfftime(panel.getOfftime());
                            newPanel.setMeta(panel.getMeta());
                            newPanel.setRobotId(panel.getRobotId());
                            ResponsePanelTiming timing = holder.getCurrentScheduleTiming();
                            ArrayList<ResponsePanelTiming> list = new ArrayList<>();
                            list.add(timing);
                            newPanel.setResponsePanelTimings(list);
                            deleteResponsePanel(newPanel);
                        }
                    }
                });
            }
        });


        holder.add_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The panel travels to the schedule screen as JSON in the "object" extra; a
                    // failure to serialize or start the activity is printed and the tap does
                    // nothing else.
                    JSONObject json = GsonUtils.toJSON(panel);
                    Intent intent = new Intent(context, AddResponsePanelScheduleActivity.class);
                    intent.putExtra("object", "" + json.toString());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return responsePanels.size();
    }

    /**
     * The given list is kept, not copied.
     */
    public void setResponsePanels(ArrayList<ResponsePanel> panels) {
        responsePanels = panels;
        notifyDataSetChanged();
    }


    public void deleteResponsePanel(ResponsePanel  panel)
    {


        // On success the activity fetches the schedules again instead of removing the row here; on
        // failure the message is shown, with +"" giving the text "null" when there is no message.
        ResponsePanelHandler.deleteResponsePanelSchedule(panel, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {

                if(error == null)
                {
                    context.getResponsePanelSchedules();
                }
                else
                {
                    context.showToast(error.getMessage()+"");
                }
            }
        });


    }


}
