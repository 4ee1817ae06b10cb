/*
 * Lists a tower's content items, each with a title, an image and its schedule timings, plus edit,
 * delete, open-URL and add-schedule actions. Edit and delete go through CustomerContentDialogUtils
 * and RobotContentHandler. After a successful edit or server-side delete, the list is not changed
 * here; CustomerContentActivity.getTowerContent is asked to reload it instead. Add-schedule starts
 * AddEventScheduleActivity with the item's robot id, name and id. The context passed in must be a
 * CustomerContentActivity.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.AddEventScheduleActivity;
import app.invision.radbotreceiver.activities.CustomerContentActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotContentHandler;
import app.invision.radbotreceiver.dialogs.CustomerContentListener;
import app.invision.radbotreceiver.dialogs.DeletionDialogListener;
import app.invision.radbotreceiver.models.ContentSchedule;
import app.invision.radbotreceiver.models.ContentTimings;
import app.invision.radbotreceiver.models.RobotContent;
import app.invision.radbotreceiver.utils.CustomerContentDialogUtils;
import app.invision.radbotreceiver.viewholders.CustomerContentHolder;

import java.util.ArrayList;

public class CustomerContentAdapter extends RecyclerView.Adapter<CustomerContentHolder> {

    CustomerContentActivity context;
    LayoutInflater inflater;
    ArrayList<RobotContent> contents =new ArrayList<>();

    public CustomerContentAdapter(Context context)
    {
        // The cast throws ClassCastException for any other context, and the activity is needed for
        // reloads and for starting activities.
        this.context = (CustomerContentActivity) context;
        inflater =LayoutInflater.from(context);


    }

    @NonNull
    @Override
    public CustomerContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_customer_content,parent,false);

        // The holder receives the activity as well as the view.
        return new CustomerContentHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerContentHolder holder, int position) {


        RobotContent content  = contents.get(position);
        holder.setTitle(content.getName());
        holder.setImage(content.getImage());
        // getContentSchedules is dereferenced without a check, so every content item needs a
        // schedule object.
        holder.setTimings(content.getContentSchedules().getContentTimings());



        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomerContentDialogUtils.showEditDialog(context, content, new CustomerContentListener() {
                    @Override
                    public void onContentEdited() {

                        // After an edit, the content is reloaded from the activity rather than
                        // patched in this list.
                        context.getTowerContent();
                    }
                });
            }
        });


        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomerContentDialogUtils.showDeleteConfirmationDialog(context, content, new DeletionDialogListener() {
                    @Override
                    public void onOptionSelected(int option) {

                        // Option 1 deletes the whole content item, option 2 deletes only the
                        // timing currently shown in the row, and any other value does nothing.
                        if(option==1)
                        {
                            // delete complete event
                            deleteEvent(content);

                        }

                        else if (option==2)
                        {
                            // The timing is read from the holder at tap time, so it is whichever
                            // timing that row is showing then. The robot id comes from the item's
                            // schedule.
                            ContentTimings timings = holder.getCurrentTiming();
                            deleteCurrentTimings(timings,content.getContentSchedules().getRobotId());
                        }

                    }
                });
            }
        });

        holder.url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLinkInBrowser(content.getUrl());
            }
        });

        holder.addSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AddEventScheduleActivity.class);
                // AddEventScheduleActivity reads these three extras under the keys "robotID",
                // "eventName" and "eventId".
                intent.putExtra("robotID",content.getRobotId());
                intent.putExtra("eventName",content.getName());
                intent.putExtra("eventId",content.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    public void setContents(ArrayList<RobotContent> contents)
    {
        this.contents  =contents;
        notifyDataSetChanged();
    }


    public void openLinkInBrowser(String url)
    {
        try {


            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A null url, or no app able to view the link, throws. The catch below only prints the
            // stack trace, so the tap does nothing visible.
            context.startActivity(browserIntent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public void deleteEvent(RobotContent content)
    {
        // The server removes the item by id. On success the list is reloaded; on error nothing
        // changes and nothing is shown.
        RobotContentHandler.deleteRobotContent(content.getId(), new ApiHandlerListener<Void>() {
            @Override
            public void onApiResponse(Void object, Error error) {

                if(error ==null)
                {
                    context.getTowerContent();
                }

            }
        });
    }


    public void deleteCurrentTimings(ContentTimings timings,int robotID)
    {

        // Builds a request schedule holding just this one timing and the robot id, which tells the
        // server exactly which slot to remove.
        ContentSchedule schedule = new ContentSchedule();
        schedule.setRobotId(robotID);

        ArrayList<ContentTimings> list = new ArrayList<>();
        // With no current timing, nothing is sent.
        if(timings!=null) {
            list.add(timings);
            schedule.setContentTimings(list);

            RobotContentHandler.deleteEventSchedule(schedule, new ApiHandlerListener() {
                @Override
                public void onApiResponse(Object object, Error error) {

                    // Reloads on success; errors are ignored without feedback.
                    if (error == null) {
                        context.getTowerContent();
                    }

                }
            });
        }

    }


}
