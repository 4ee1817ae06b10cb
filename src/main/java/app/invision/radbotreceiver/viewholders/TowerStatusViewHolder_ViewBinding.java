/*
 * Binds each of TowerStatusViewHolder's eleven view fields to its view under the given root, and
 * clears them all on unbind. The constructor runs on the UI thread and stops at the first missing
 * or wrongly typed view, which leaves the later fields unset. unbind may be called only once.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.customviews.BatteryView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TowerStatusViewHolder_ViewBinding implements Unbinder {
    private TowerStatusViewHolder target;

    @UiThread
    public TowerStatusViewHolder_ViewBinding(TowerStatusViewHolder target, View source) {
        this.target = target;

        target.intercom = Utils.findRequiredViewAsType(source, R.id.intercom, "field 'intercom'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
        target.batteryPercentage = Utils.findRequiredViewAsType(source, R.id.batteryPercentage, "field 'batteryPercentage'", TextView.class);
        target.pinToTop = Utils.findRequiredViewAsType(source, R.id.pin_to_top, "field 'pinToTop'", ImageView.class);
        target.runningStatus = Utils.findRequiredViewAsType(source, R.id.running_status, "field 'runningStatus'", ImageView.class);
        // The view with the battery_status id must be the app's BatteryView class, not a plain
        // view.
        target.batteryView = Utils.findRequiredViewAsType(source, R.id.battery_status, "field 'batteryView'", BatteryView.class);
        // Only presence is checked here because the field is typed View, so any view with the
        // detection id is accepted.
        target.detectionView = Utils.findRequiredView(source, R.id.detection, "field 'detectionView'");
        // The image_handler id must resolve to an ExpandableLayout from the expandablelayout
        // library.
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_handler, "field 'imageLayout'", ExpandableLayout.class);
        target.detectionImage = Utils.findRequiredViewAsType(source, R.id.detection_image, "field 'detectionImage'", ImageView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TowerStatusViewHolder target = this.target;
        // A second unbind throws because the stored holder was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.intercom = null;
        target.title = null;
        target.temperature = null;
        target.batteryPercentage = null;
        target.pinToTop = null;
        target.runningStatus = null;
        target.batteryView = null;
        target.detectionView = null;
        target.imageLayout = null;
        target.detectionImage = null;
        target.rlHeader = null;
    }
}
