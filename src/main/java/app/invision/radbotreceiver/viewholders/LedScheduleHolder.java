/*
 * Holds one LED schedule row: seven day checkboxes from Monday to Sunday, from and to times, a
 * message and a delete text. ButterKnife binds all of them in the constructor, and they are
 * exposed as public fields for callers to fill and listen on.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LedScheduleHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.mon)
    public
    CheckBox mon;
    @BindView(R.id.tue)
    public
    CheckBox tue;
    @BindView(R.id.wed)
    public
    CheckBox wed;
    @BindView(R.id.thu)
    public
    CheckBox thu;
    @BindView(R.id.fri)
    public
    CheckBox fri;
    @BindView(R.id.sat)
    public
    CheckBox sat;
    @BindView(R.id.sun)
    public
    CheckBox sun;
    @BindView(R.id.to_time)
    public
    TextView toTime;
    @BindView(R.id.from_time)
    public
    TextView fromTime;
    @BindView(R.id.message)
    public
    TextView message;

    /**
     * Here delete is a TextView, unlike the ImageView delete in CustomerContentHolder.
     */
    @BindView(R.id.delete)
    public
    TextView delete;

    public LedScheduleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
