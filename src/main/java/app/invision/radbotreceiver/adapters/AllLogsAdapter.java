/*
 * Lists call logs, each with a video-availability icon and duration, caller, ID, a call-status
 * icon and a formatted time. Tapping a row that has a recording link starts VideoViewActivity with
 * the link under "url"; rows without a link ignore taps. setCallLogs replaces the list, and
 * updateCallLogs appends to it.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.VideoViewActivity;
import app.invision.radbotreceiver.models.CallLog;
import app.invision.radbotreceiver.utils.AppUtils;
import app.invision.radbotreceiver.viewholders.VideoLogsHolder;

import java.util.ArrayList;
import java.util.List;

public class AllLogsAdapter extends RecyclerView.Adapter<VideoLogsHolder> {


    LayoutInflater inflater;
    Context context;
    /**
     * Starts empty, so the list shows zero rows until setCallLogs or updateCallLogs supplies data.
     */
    List<CallLog> callLogs = new ArrayList<>();

    public AllLogsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public VideoLogsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_video_calls,parent,false);

        return new VideoLogsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoLogsHolder holder, int position) {
        CallLog callLog  = callLogs.get(position);
        // Whether a link is present decides the icon, the duration text and, further down, whether
        // a tap opens the video.
        if(callLog.getLink()!=null)
        {
            holder.videoAvailable.setImageResource(R.drawable.video_available);
            holder.duration.setText(context.getString(R.string.duration)+" "+callLog.getDuration());
        }
        else
        {
            holder.videoAvailable.setImageResource(R.drawable.video_unavailable);
            holder.duration.setText(R.string.not_available);
        }
        holder.title.setText(callLog.getCaller());
        // The caller's name is shown by default; intercom rows below overwrite it with the
        // receiver.
        holder.logID.setText("ID: "+callLog.getId());

        Log.d("status",callLog.getStatus()+"id "+callLog.getId());
        Log.d("type",callLog.getType());

        // getType and getStatus are compared with equals, so each log needs a non-null type, and
        // "call" logs a non-null status.
        if(callLog.getType().equals("call")) {
            // For calls, INITIATED, REJECTED or BUSY shows as missed in red. Any other status
            // shows as incoming in green.
            if (callLog.getStatus().equals("INITIATED") || callLog.getStatus().equals("REJECTED")|| callLog.getStatus().equals("BUSY")) {
                holder.callStatusImage.setImageResource(R.drawable.missed_call);
                holder.callStatusImage.setBackgroundResource(R.drawable.red_circle);
                holder.callStatus.setText(R.string.missed);
                holder.callStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.callStatusImage.setImageResource(R.drawable.incomming);
                holder.callStatusImage.setBackgroundResource(R.drawable.green_circle);
                holder.callStatus.setText(R.string.incoming);
                holder.callStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
            }
        }
        else if(callLog.getType().equals("intercom"))
        {
            holder.callStatusImage.setImageResource(R.drawable.outgoing);
            holder.callStatusImage.setBackgroundResource(R.drawable.green_circle);
            holder.callStatus.setText(R.string.outgoing);
            holder.callStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
            holder.title.setText(callLog.getReciever());
        }

        // The creation time is formatted by AppUtils.getLogFormat for display.
        holder.dateTime.setText(AppUtils.getLogFormat(callLog.getCreatedOn()));



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is checked again at tap time, so only rows with a recording start the
                // player.
                if(callLog.getLink()!=null)
                {
                    Intent intent = new Intent(context, VideoViewActivity.class);
                    intent.putExtra("url",callLog.getLink());
                    context.startActivity(intent);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return callLogs.size();
    }


   /**
    * Stores the caller's list itself. Later updateCallLogs calls add into that same list object.
    */
   public void setCallLogs(ArrayList<CallLog> callLogs)
   {
       this.callLogs = callLogs;
       notifyDataSetChanged();
   }


   public void updateCallLogs(ArrayList<CallLog> callLogs)
   {

       // New logs are added after the existing ones in the given order, followed by a single full
       // refresh.
       for(CallLog log : callLogs)
       {
           this.callLogs.add(log);
       }
       notifyDataSetChanged();
   }

}
