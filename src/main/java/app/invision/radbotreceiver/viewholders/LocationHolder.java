/*
 * Holds a location row with its name text and a dots image, both bound by ButterKnife when the
 * holder is created and left public for callers to use.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LocationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.location)
    public
    TextView location;

    @BindView(R.id.imageViewDots)
    public
    ImageView imageViewDots;

    public LocationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
