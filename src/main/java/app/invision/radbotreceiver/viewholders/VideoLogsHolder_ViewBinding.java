/*
 * Fills VideoLogsHolder's seven view fields from the root view and nulls them on unbind, keeping
 * the holder reference only between the two calls.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoLogsHolder_ViewBinding implements Unbinder {
    private VideoLogsHolder target;

    @UiThread
    public VideoLogsHolder_ViewBinding(VideoLogsHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        // The log_ID id fills the logID field, and the error text quotes the field name rather
        // than the id.
        target.logID = Utils.findRequiredViewAsType(source, R.id.log_ID, "field 'logID'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
        target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", TextView.class);
        target.videoAvailable = Utils.findRequiredViewAsType(source, R.id.video_available, "field 'videoAvailable'", ImageView.class);
        // call_status_icon fills callStatusImage, which is an ImageView, while call_status above
        // fills the TextView callStatus.
        target.callStatusImage = Utils.findRequiredViewAsType(source, R.id.call_status_icon, "field 'callStatusImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLogsHolder target = this.target;
        // Once cleared, the binding is spent, and a further unbind throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.duration = null;
        target.logID = null;
        target.dateTime = null;
        target.callStatus = null;
        target.videoAvailable = null;
        target.callStatusImage = null;
    }
}
