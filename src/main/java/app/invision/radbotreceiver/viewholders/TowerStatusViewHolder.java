/*
 * Row holder for a tower status entry that exposes a header, labels, status images, a battery
 * view, a detection area and an expandable image section, all bound in the constructor. setImage
 * loads an image string into the detection image with Glide, showing the thumbnail drawable while
 * loading and on failure.
 */
package app.invision.radbotreceiver.viewholders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.customviews.BatteryView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TowerStatusViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.intercom)
    public LinearLayout intercom;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.temperature)
    public TextView temperature;
    @BindView(R.id.batteryPercentage)
    public TextView batteryPercentage;
    @BindView(R.id.pin_to_top)
    public ImageView pinToTop;
    @BindView(R.id.running_status)
    public ImageView runningStatus;
    @BindView(R.id.battery_status)
    public BatteryView batteryView;
    @BindView(R.id.detection)
    public View detectionView;
    @BindView(R.id.image_handler)
    public ExpandableLayout imageLayout;
    @BindView(R.id.detection_image)
    public ImageView detectionImage;
    @BindView(R.id.rlHeader)
    public RelativeLayout rlHeader;
    /**
     * Same view that is passed to the superclass; getView returns it.
     */
    View itemView;
    public TowerStatusViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public View getView() {
        return itemView;
    }

    public void setImage(Context activity, final String image) {
        // A null image skips loading entirely and leaves the detection image untouched.
        if (image != null) {
            Log.d("String Url", image);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.thumbnail);
            options.error(R.drawable.thumbnail);
            // Glide ties the request to the given context's lifecycle, and
            // setDefaultRequestOptions sets the placeholder and error drawables as defaults on
            // that context's request manager, not only for this one load.
            Glide.with(activity)
                    .setDefaultRequestOptions(options)
                    .load(image)
                    .into(this.detectionImage);
        }
    }
}
