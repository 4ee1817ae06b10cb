/*
 * Shows one tower camera full screen, with a still image until a token-authorised video stream is
 * ready, and a paging button for that camera direction. setupComponents starts playback through
 * preparePlayer. On first use that method only asks getVideoToken for a token, and the token
 * callback calls preparePlayer again to build the stream URL and start the VideoView. A page tap
 * publishes the direction name through the shared ObservableObject, and a matching JSONObject
 * result received in update flips the button state. MediaPlayer callbacks drive the buffering
 * spinner and the replay overlay.
 */
package app.invision.radbotreceiver.activities;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.VideoTokenModel;
import app.invision.radbotreceiver.services.ObservableObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import org.json.JSONObject;

public class FullCameraViewActivity extends BaseActivity implements Observer,MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,MediaPlayer.OnInfoListener {


    @BindView(R.id.camera_view_imageview)
    VideoView cameraView;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.BT_page1)
    ImageView paggingImage;

    @BindView(R.id.progress_bar1)
    ProgressBar progressBar;

    @BindView(R.id.page_prompt1)
    TextView pagingPrompt;
    String towerName,towerNick;
    String direction,directionName;
    String baseImageUrl = "https://images.example/images/";
    String videoBaseUrl = ApiConstants.VIDEO_BASE_URL;
    /**
     * True while paging is active. It starts from the "state" extra, picks the button icon and
     * prompt, and only toggleButton flips it.
     */
    boolean state = false;
    /**
     * Comes from the "inProgress" extra. A value of 0, which is also the default when the extra is
     * absent, opens the screen with the paging spinner shown and the button disabled.
     */
    int progressVisibility;

    @BindView(R.id.progressBar)
    ProgressBar videoProgressBar;


    @BindView(R.id.replay_view)
    View replayView;

    /**
     * Stays null until a token request succeeds. preparePlayer treats null as "fetch a token
     * first", and a received token is reused on every replay.
     */
    String videoAccessToken = null;
    @BindView(R.id.image_display)
    ImageView imageDisplay;

    Timer timer ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        towerName = getIntent().getStringExtra("tower_name");
        direction = getIntent().getStringExtra("direction");
        directionName = getIntent().getStringExtra("directionName");
        towerNick = getIntent().getStringExtra("nick");
        state = getIntent().getBooleanExtra("state",false);

        Log.d("data","tower name :"+towerNick + " direction: "+direction);
        progressVisibility = getIntent().getIntExtra("inProgress",0);
        setContentView(R.layout.activity_full_camera_view);

        if(state){
            paggingImage.setImageResource(R.drawable.paging);
            pagingPrompt.setText(R.string.paging);

        }else{
            paggingImage.setImageResource(R.drawable.green_icon_page);
            pagingPrompt.setText(R.string.page);
        }

        if(progressVisibility==0){
            showProgressBar();
        }

    }

    @Override
    public void setupComponents() {

        ButterKnife.bind(this);
        // With towerName "T1" and directionName "North" the title reads "T1 ( North )". The stream
        // URL and incoming paging results are matched on directionName, not on the direction
        // extra.
        title.setText(towerName+" ( "+directionName+" )");
        replayView.setVisibility(View.INVISIBLE);

            preparePlayer();
            String url = getIntent().getStringExtra("url");

            // The "url" extra supplies the still image. onPrepared hides it once the stream is
            // ready, so it only covers the token fetch and initial buffering.
            Glide.with(this).load(url).into(imageDisplay);
    }

    /**
     * Works in two passes on first use: with no token it only requests one, and the success
     * callback in getVideoToken calls back in here to play. Later calls, such as from onReplay, go
     * straight to playback with the cached token.
     */
    public void preparePlayer(){
        if(videoAccessToken==null){
            getVideoToken();
        }else {

            // Build the stream URL from the base each time so replays do not append the parameters again
            String videoUrl = videoBaseUrl + "scotName="+towerName+"&camName="+directionName+"&gParam=52&token="+videoAccessToken;
            // For towerName "T1", directionName "North" and token "abc", the URL above is the base
            // followed by "scotName=T1&camName=North&gParam=52&token=abc". This log line leaves
            // out gParam and the token.
            Log.d("video link",""+ videoBaseUrl + "scotName="+towerName+"&camName="+directionName);

            try {
                // onPrepared, onError, onCompletion or a buffering-end event hides the spinner
                // again. If setVideoPath or start throws here, the spinner stays visible.
                videoProgressBar.setVisibility(View.VISIBLE);
                cameraView.setVideoPath(videoUrl);
                cameraView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupListeners() {
        cameraView.setOnPreparedListener(this);
        cameraView.setOnErrorListener(this);
        cameraView.setOnCompletionListener(this);
        cameraView.setOnInfoListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Results are observed only while the screen is resumed, so paging results posted while it
        // is paused are never seen here.
        ObservableObject.getInstance().addObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ObservableObject.getInstance().deleteObserver(this);
    }



    /**
     * Adds the current millisecond timestamp to the URL so each call asks for a different address.
     * It then waits synchronously for Glide to fetch the image at the VideoView's current size,
     * and get blocks the calling thread. Any failure is only printed.
     */
    public void loadImage(){
        long timestamp = System.currentTimeMillis();
        String url = baseImageUrl+towerName+direction+timestamp;
        Log.d("fullView","url :"+url);

        try {
            Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.d("Loading Failed","failed");
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.d("Resource is Ready","ready");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                return false;
                }
            }).submit(cameraView.getWidth(), cameraView.getHeight()).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.back_nav)
    public void navClicked(){
        onBackPressed();
    }

    @Override
    public void update(Observable observable, Object arg) {
        Log.d("Event Captured","Captured "+arg.toString());
        if(arg instanceof JSONObject){
            try {
                JSONObject data = (JSONObject)arg;
                if(data.getString("direction").equals(directionName)){
                    if(data.getBoolean("success")){
                        toggleButton();
                    }else{
                        hideProgressBar();
                    }
                }
            } catch (Exception e) {
                // A missing key throws JSONException. It is printed, and the spinner stays shown
                // with the button disabled.
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.BT_page1)
    public void paggingClick(){
        showProgressBar();
        ObservableObject.getInstance().updateValue(directionName);
    }

    /**
     * Example: with state false, the paging icon and prompt appear and state becomes true; the
     * next successful result reverses both.
     */
    public void toggleButton(){
        hideProgressBar();
        if(state){
            paggingImage.setImageResource(R.drawable.green_icon_page);
            pagingPrompt.setText(R.string.page);
            state = false;
        }else{
            paggingImage.setImageResource(R.drawable.paging );
            pagingPrompt.setText(R.string.paging);
            state= true;
        }
    }

    public void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
        paggingImage.setEnabled(false);
    }

    public void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
        paggingImage.setEnabled(true);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        replayView.setVisibility(View.VISIBLE);
        videoProgressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        replayView.setVisibility(View.VISIBLE);
        videoProgressBar.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoProgressBar.setVisibility(View.INVISIBLE);
        imageDisplay.setVisibility(View.GONE);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if(what==MediaPlayer.MEDIA_INFO_BUFFERING_START){
            videoProgressBar.setVisibility(View.VISIBLE);
        }
        if(what==MediaPlayer.MEDIA_INFO_BUFFERING_END){
            videoProgressBar.setVisibility(View.GONE);
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.setVideoURI(null);
        cameraView.pause();
        cameraView.stopPlayback();
        cameraView.suspend();
    }

    @OnClick(R.id.replay_view)
    public void onReplay(){
        cameraView.setVideoURI(null);
        cameraView.pause();
        cameraView.stopPlayback();
        cameraView.suspend();
        preparePlayer();
        replayView.setVisibility(View.INVISIBLE);
    }

    public void getVideoToken(){
        // On success the token is stored and preparePlayer is called again to start playback. On
        // error only a log line is written, the token stays null, and nothing plays until
        // preparePlayer runs again.
        RobotHandler.getVideoToken(new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {

                if(error==null){
                    VideoTokenModel token = (VideoTokenModel)data;
                    videoAccessToken = token.getToken();

                    Log.d("video Token","token received");
                    preparePlayer();

                }else{
                    Log.d("video Token","Error : "+error.getMessage());
                }
            }
        });
    }

}
