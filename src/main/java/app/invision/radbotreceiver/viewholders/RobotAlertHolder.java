/*
 * Holds one robot alert card: name, date and type labels, a detection icon, a delete icon and the
 * enclosing card. All are public so the adapter can set them directly, and ButterKnife.bind in the
 * constructor assigns every field from the row view.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RobotAlertHolder  extends RecyclerView.ViewHolder {

    /**
     * This field is bound to the tower_name id despite its field name.
     */
    @BindView(R.id.tower_name)
    public TextView robotName;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.detection_icon)
    public ImageView detectionImage;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.delete_icon)
    public ImageView deleteImage;
    @BindView(R.id.card_container)
    public CardView cardContainer;

    public RobotAlertHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
