/*
 * Shows one of an image, a video or a text for a robot, picked by a config fetched from the
 * server, and fetches that config again every five seconds while the page is visible. The robot id
 * arrives through the arguments. onCreateView binds the views and sends a first request. Each
 * answer goes through populateConfigs, which stores changed values in the string fields and calls
 * updateViews to switch which view is shown. setUserVisibleHint starts and stops the polling Timer
 * and stops video when the page is hidden, and onDestroy cancels the Timer. A poll that brings the
 * same values as before does not call updateViews.
 */
package app.invision.radbotreceiver.fragments;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.WallyConfigsHandler;
import app.invision.radbotreceiver.models.WallyConfig;
import app.invision.radbotreceiver.utils.Proxy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

public class WallyPreviewFragment extends BaseFragment {
    String imageUrl = "";
    String displayText = "";
    String videoUrl = "";
    String type = "";
    String color ="";
    String robotID ="";
    /**
     * Last value passed to setUserVisibleHint. initVideoView starts playback only when this is
     * true, so a video loaded while the page is hidden stays stopped.
     */
    boolean isVisible = false;
    /**
     * Last config received. It is null until the first answer, and setUserVisibleHint redraws only
     * once it is set.
     */
    WallyConfig config;

    @BindView(R.id.image_display)
    ImageView imageDisplay;

    @BindView(R.id.text_display)
    TextView textDisplay;

    @BindView(R.id.video_display)
    VideoView videoDisplay;

    /**
     * Polling timer. It is replaced each time the page becomes visible and cancelled when the page
     * is hidden or destroyed. Its task runs on the Timer's own thread, not the main thread.
     */
    Timer timer;
    /**
     * Inflated root. setupComponents binds against this field, not its parameter, so it must be
     * assigned before setupComponents runs.
     */
    View view;

    /**
     * The id is kept as text because the config request takes a string. It is kept in the
     * arguments too, which the system keeps when it recreates the fragment; onCreate reads it back.
     */
    public static WallyPreviewFragment instantiateFragment(int robotId) {
        WallyPreviewFragment fragment = new WallyPreviewFragment();
        fragment.robotID = "" + robotId;
        Bundle args = new Bundle();
        args.putString("robotID", "" + robotId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must carry arguments holding "robotID", as
        // instantiateFragment sets them; with no arguments, getArguments() returns null.
        robotID = getArguments().getString("robotID");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the XML root are not resolved against a
        // container.
        view = inflater.inflate(R.layout.fragment_wally_preview, null, false);
        // setupComponents binds the views and then sends the first request, so the views exist
        // before any answer can arrive.
        setupComponents(view);
        setupListeners(view);
        return view;
    }

    @Override
    public void setupComponents(View view){
        // ButterKnife fills imageDisplay, textDisplay and videoDisplay through
        // WallyPreviewFragment_ViewBinding.
        ButterKnife.bind(this, this.view);
        // The first fetch runs here whether or not the page is visible; later fetches come from
        // the timer.
        getConfig();
    }

    @Override
    public void setupListeners(View view){
        videoDisplay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Each prepared clip restarts when it ends, so a single video plays in a loop.
                mp.setLooping(true);
            }
        });
    }

    public void getConfig(){
        WallyConfigsHandler.getWallyConfig(robotID, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                // An answer that comes while the fragment has no views (the page was left) has
                // nothing to show.
                if (getView() == null)
                    return;
                if (error == null){
                    populateConfigs((WallyConfig) response);
                }
                else {
                    // String concatenation turns a null message into the text "null" before it is
                    // logged; the current display is left as it was.
                    Log.d("Config Error", ""+error.getMessage());
                }
            }
        });
    }

    /**
     * Each field is compared with its stored value, and only a change calls updateViews. Several
     * changes in one answer call updateViews several times.
     */
    public void populateConfigs(WallyConfig config){
        this.config = config;
        if (!imageUrl.equals(config.getImage())){
            imageUrl = config.getImage();
            // type is checked last. On the first answer, the earlier updateViews calls still see
            // the old type and match no case, and the call after the type check draws the view.
            updateViews();
        }
        String textColor;
        // The colour is parsed on every answer, not only on a change. A colour Color.parseColor
        // cannot read, or a null colour, is caught and the old text colour stays.
        try {
            textColor = config.getColor().toUpperCase();
            textDisplay.setTextColor(Color.parseColor(textColor));
        } catch (Exception e){
            e.printStackTrace();
        }
        if (!displayText.equals(config.getText())){
            displayText = config.getText();
            textColor = config.getColor().toUpperCase();
            updateViews();
        }
        if (!videoUrl.equals(config.getVideo())){
            videoUrl = config.getVideo();
            updateViews();
        }

        if (!color.equals(config.getColor())){
            color = config.getColor();
            updateViews();
        }

        // This value decides which of the three views updateViews shows.
        if (!type.equals(config.getIsSelected())){
            type = config.getIsSelected();
            updateViews();
        }
    }

    public void updateViews(){
        // Matching ignores case, so "Video" and "VIDEO" both pick the video branch. Any other
        // value leaves the views as they are.
        String selectedType = type.toLowerCase();
        if (selectedType.toLowerCase().equals("image")){
            // Every branch stops playback first, so switching views or reloading never leaves the
            // old clip running.
            videoDisplay.stopPlayback();
            videoDisplay.setVisibility(View.GONE);
            textDisplay.setVisibility(View.GONE);
            imageDisplay.setVisibility(View.VISIBLE);
            // Glide loads the image in the background and ties the request to this fragment's
            // lifecycle.
            Glide.with(this).load(imageUrl).into(imageDisplay);
        } else if (selectedType.toLowerCase().equals("video")){
            videoDisplay.stopPlayback();
            videoDisplay.setVisibility(View.VISIBLE);
            textDisplay.setVisibility(View.GONE);
            imageDisplay.setVisibility(View.GONE);
            initVideoView();
        } else if (selectedType.toLowerCase().equals("text")){
            videoDisplay.stopPlayback();
            videoDisplay.setVisibility(View.GONE);
            textDisplay.setVisibility(View.VISIBLE);
            imageDisplay.setVisibility(View.GONE);
            textDisplay.setText(displayText);
        }
    }

    public void initVideoView(){
        // Only spaces are percent-encoded: "clip one.mp4" becomes "clip%20one.mp4". The VideoView
        // plays the URL that Proxy.getProxyUrl returns for it.
        String encodedUrl = videoUrl.replace(" ", "%20");
        String proxyUrl = Proxy.getInstance(getActivity()).getProxyUrl(encodedUrl);
        Log.d("Video Url", videoUrl);
        videoDisplay.setVideoPath(proxyUrl);
        // When the page is hidden, the clip is only loaded. It starts later when
        // setUserVisibleHint(true) calls updateViews, which reloads it.
        if (isVisible)
            videoDisplay.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
        // When the page is shown, the view is redrawn from the last config and polling restarts.
        if (isVisible){
            if (config != null)
                updateViews();
            Log.d("LED Visible","true");
            // The old Timer is cancelled before a new one is made, so only one poll loop runs even
            // if the hint is set to true twice.
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            // The first poll runs at once, then every 5 × 1000 ms. A new Timer is made each time
            // the page becomes visible, in place of any earlier one.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Log.d("Task Executed", "Wally Executed");
                    getConfig();
                }
            }, 0, 5*1000);
        } else{
            // When the page is hidden, polling stops and a playing video is stopped. videoDisplay
            // is null-checked because the hint can arrive before onCreateView binds the views.
            Log.d("LED Visible","false");
            if (timer != null)
                timer.cancel();
            if (videoDisplay != null)
                if (videoDisplay.isPlaying())
                    videoDisplay.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread from calling getConfig after the fragment is gone. getConfig's
        // getView() check covers answers already in flight.
        if (timer != null)
            timer.cancel();
    }

}
