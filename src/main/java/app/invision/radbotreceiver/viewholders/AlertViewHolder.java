/*
 * Holds one alert row for a RecyclerView. The constructor has ButterKnife fill the title,
 * description, date-time and card fields from the row view, so they are usable once construction
 * returns.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AlertViewHolder extends RecyclerView.ViewHolder {


    public AlertViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    /**
     * Bound fields stay non-private so the binding class in this package can assign them.
     */
    @BindView(R.id.title)
    public TextView robotTitle;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.date_time)
    public TextView dateTime;
    @BindView(R.id.alert_card)
    public CardView alertCard;

}
