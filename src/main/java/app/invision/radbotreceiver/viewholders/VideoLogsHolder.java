/*
 * Row holder for a video log entry that exposes five text labels (title, duration, log id, date
 * and time, call status) and two images for video availability and call status, all bound in the
 * constructor.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VideoLogsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.duration)
    public TextView duration;
    @BindView(R.id.log_ID)
    public TextView logID;
    @BindView(R.id.dateTime)
    public TextView dateTime;
    @BindView(R.id.call_status)
    public TextView callStatus;
    @BindView(R.id.video_available)
    public ImageView videoAvailable;
    @BindView(R.id.call_status_icon)
    public ImageView callStatusImage;

    public VideoLogsHolder(View itemView) {
        super(itemView);
        // Binding must succeed before an adapter fills the row; any missing id throws here.
        ButterKnife.bind(this, itemView);
    }
}
