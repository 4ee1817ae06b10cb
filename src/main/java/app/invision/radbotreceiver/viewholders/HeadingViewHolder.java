/*
 * Holds a heading row: the constructor has ButterKnife bind the single heading text from the row
 * view, and callers then set it directly.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HeadingViewHolder extends RecyclerView.ViewHolder {

    public HeadingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.heading)
    public TextView heading;
}
