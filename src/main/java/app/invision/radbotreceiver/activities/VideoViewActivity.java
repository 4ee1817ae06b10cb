/*
 * Plays the video whose address arrives in the "url" intent extra, streamed through the address
 * that Proxy returns. The activity listens to its own VideoView: preparing hides the spinner,
 * buffering info shows and hides it, an error swaps the spinner for the error prompt, and
 * completion shows a replay view that restarts playback when tapped. With no url extra, nothing is
 * loaded.
 */
package app.invision.radbotreceiver.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.utils.Proxy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VideoViewActivity extends BaseActivity implements
    MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {


    @BindView(R.id.call_View)
    VideoView callView;

    @BindView(R.id.progressPrompt)
    ProgressBar progressBar;

    @BindView(R.id.error_prompt)
    LinearLayout errorPrompt;

    @BindView(R.id.replay_view)
    LinearLayout replayView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
    }

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);
        // Both prompts start hidden; only the player callbacks reveal them.
        errorPrompt.setVisibility(View.GONE);
        replayView.setVisibility(View.GONE);
        String link = getIntent().getStringExtra("url");
        if(link != null){
            Log.d("Streaming Link",link);
            initVideo(link);
        }

    }

    @Override
    public void setupListeners() {

       callView.setOnPreparedListener(this);
       callView.setOnErrorListener(this);
       callView.setOnCompletionListener(this);
        callView.setOnInfoListener(this);

    }

    /**
     * Any exception while building the proxy address or starting playback is only printed, and the
     * screen is left as it was.
     */
    public  void initVideo(String link){

        try {

            // Recordings are played through the app's video cache, as the Wally videos are.
            Uri uri=Uri.parse(Proxy.getInstance(this).getProxyUrl(link));
            callView.setVideoURI(uri);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(callView);
            callView.setMediaController(controller);
            callView.start();

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    public boolean onError(MediaPlayer mp,int what,int extra) {
        progressBar.setVisibility(View.GONE);
        errorPrompt.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // dialog nor calls onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        replayView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.replay_view)
    public void onClick() {
        // Hides the replay view first so it does not sit over the restarted video.
        replayView.setVisibility(View.GONE);
        Log.d("Clicked","Call Replay !!!");
        callView.start();
    }

    @Override
    public boolean onInfo(MediaPlayer mp,int what,int extra) {

        if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START){
            progressBar.setVisibility(View.VISIBLE);
        }
        if(what  == MediaPlayer.MEDIA_INFO_BUFFERING_END){
            progressBar.setVisibility(View.GONE);
        }


        // Returning false leaves every info event to the default handling as well.
        return false;
    }
}
