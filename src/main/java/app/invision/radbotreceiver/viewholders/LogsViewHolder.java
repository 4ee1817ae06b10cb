/*
 * Holds one log row of a RecyclerView list. It exposes a camera-position label, a timestamp label
 * and a note image as public fields that the adapter fills directly, and ButterKnife.bind in the
 * constructor assigns all three.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LogsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.camera_position) public TextView cameraPosition;
    @BindView(R.id.timeStamp) public TextView timeStamp;
    @BindView(R.id.note) public ImageView note;
    public LogsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
