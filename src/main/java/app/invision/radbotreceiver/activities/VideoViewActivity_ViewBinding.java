/*
 * Binds VideoViewActivity's video, progress, error and replay views from a root view into the
 * activity's fields, and routes replay clicks to the activity's onClick through a debouncing
 * listener. unbind later clears those fields and the listener, and may run only once per binding.
 */
package app.invision.radbotreceiver.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.invision.radbotreceiver.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoViewActivity_ViewBinding implements Unbinder {

    private VideoViewActivity target;

    private View replayView;

    @UiThread
    public VideoViewActivity_ViewBinding(VideoViewActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole content of
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoViewActivity_ViewBinding(final VideoViewActivity target, View source) {
        this.target = target;

        target.callView = Utils.findRequiredViewAsType(source, R.id.call_View, "field 'callView'", VideoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressPrompt, "field 'progressBar'", ProgressBar.class);
        target.errorPrompt = Utils.findRequiredViewAsType(source, R.id.error_prompt, "field 'errorPrompt'", LinearLayout.class);
        // The replay view is also kept in this binding's own field, so unbind can still remove its
        // click listener after the activity's field is nulled.
        View view = Utils.findRequiredView(source, R.id.replay_view, "field 'replayView' and method 'onClick'");
        target.replayView = Utils.castView(view, R.id.replay_view, "field 'replayView'", LinearLayout.class);
        replayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoViewActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callView = null;
        target.progressBar = null;
        target.errorPrompt = null;
        target.replayView = null;

        replayView.setOnClickListener(null);
        replayView = null;
    }
}
