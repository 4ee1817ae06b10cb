/*
 * Row holder for a schedule entry with seven day checkboxes, start and end time labels, a message
 * label and a text view named delete, all bound from the row view in the constructor.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TowerModuleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mon)
    public CheckBox mon;
    @BindView(R.id.tue)
    public CheckBox tue;
    @BindView(R.id.wed)
    public CheckBox wed;
    @BindView(R.id.thu)
    public CheckBox thu;
    @BindView(R.id.fri)
    public CheckBox fri;
    @BindView(R.id.sat)
    public CheckBox sat;
    @BindView(R.id.sun)
    public CheckBox sun;
    @BindView(R.id.to_time)
    public TextView toTime;
    @BindView(R.id.from_time)
    public TextView fromTime;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.delete)
    public TextView delete;

    public TowerModuleHolder(View itemView) {
        super(itemView);
        // Binding happens here, so every field is set before an adapter touches the holder; a
        // layout missing any of the eleven ids fails at construction.
        ButterKnife.bind(this, itemView);
    }
}
