/*
 * Row holder for a RecyclerView list that exposes a user name label and an assignment text label,
 * both looked up from the row view when the holder is built.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TowerAssignHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.assignText)
    public TextView assignText;

    public TowerAssignHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
