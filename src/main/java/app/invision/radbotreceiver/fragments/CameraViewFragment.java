/*
 * Shows a tower's four camera directions, either as still images fetched from the server or, when
 * wifiEnabled is set, as live video streams, and lets the user page over the tower through four
 * per-direction buttons. The first tap on an idle button requests a paging session, joins it and
 * publishes an audio-only stream. Further taps while engaged switch single direction speakers on
 * or off, and tapping the last active button ends paging. enabledbuttons, isEngaged and buttonid
 * hold the paging state that the click handler, the API callbacks and the session and publisher
 * listeners all read and change. Each outcome is posted as a JSON signal through the shared
 * ObservableObject, and direction strings coming back from it are handled as if the matching
 * button were tapped.
 */
package app.invision.radbotreceiver.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.BaseActivity;
import app.invision.radbotreceiver.activities.FullCameraViewActivity;
import app.invision.radbotreceiver.activities.InitiateIntercomActivity;
import app.invision.radbotreceiver.api.ApiConstants;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.PagingHandler;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.CameraUpdate;
import app.invision.radbotreceiver.models.IntercomResponse;
import app.invision.radbotreceiver.services.ObservableObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * One instance is the publisher and session listener for the paging call, the observer of
 * ObservableObject and the error listener of all four VideoViews, so all of those callbacks land
 * here and share these fields.
 */
public class CameraViewFragment extends BaseFragment implements PublisherKit.PublisherListener, Session.SessionListener, Observer, MediaPlayer.OnErrorListener {

    /**
     * Holds the paging session ID from a successful initiatePaging. A completed stopPaging sets it
     * to null, and onDestroy checks for that value.
     */
    String SessionID = "";
    String Token = "";
    String API_KEY = "YOUR_OPENTOK_API_KEY";
    /**
     * When true, the VideoViews play live streams and startTimer schedules no still-image polling.
     * When false, the ImageViews show stills.
     */
    boolean wifiEnabled;

    int towerID, towerTypeID;
    String towerName, towerNick;
    /**
     * addViews fills these three lists in the same order, so index i names the button, spinner and
     * prompt of one slot. The loops in disableAllViews, enableAllViews and enableOneViewWithId
     * rely on this.
     */
    ArrayList<ImageView> buttonViews = new ArrayList<>();
    ArrayList<ProgressBar> progressBars = new ArrayList<>();
    ArrayList<TextView> prompts = new ArrayList<>();
    View mRootView;
    /**
     * Mirrors setUserVisibleHint. getImages draws updates only while it is true.
     */
    boolean isVisible = false;
    /**
     * True from a successful initiatePaging until a completed stopPaging. In ViewClicked it
     * decides whether a tap on an inactive button starts paging or only turns on that direction's
     * speaker.
     */
    boolean isEngaged = false;
    /**
     * Hold the last URLs whose images actually loaded, written by setUrl from Glide's success
     * callback and passed on by onImageClicked. setImages builds its URLs in locals of the same
     * names, so a failed load leaves these unchanged.
     */
    String frontUrl = "", backUrl = "", leftUrl = "", rightUrl = "";
    String videoBaseUrl = ApiConstants.VIDEO_BASE_URL;
    String rightVideoUrl = "", leftVideoUrl = "", frontVideoUrl = "", backVideoUrl = "";
    /**
     * Button whose paging request is in flight or connected, so that onConnected, which receives
     * only the Session, knows which button to mark. The value -1 means none, and enableAllViews
     * resets it to that.
     */
    int buttonid = -1;

    Timer timer;

    /**
     * Millisecond value used in the most recent image URLs, forwarded to the full view together
     * with the direction suffix.
     */
    long timestamp;
    /**
     * Maps the direction names front, back, left and right to their ImageViews for populateData.
     */
    HashMap<String, ImageView> cameraView = new HashMap<>();

    @BindView(R.id.videoViewFront)
    VideoView videoViewFront;
    @BindView(R.id.view_front)
    ImageView frontView;

    @BindView(R.id.page_layout2)
    LinearLayout frontLayout;

    @BindView(R.id.front_container)
    RelativeLayout frontContainer;

    @BindView(R.id.videoViewBack)
    VideoView videoViewBack;
    @BindView(R.id.view_back)
    ImageView backView;

    @BindView(R.id.page_layout3)
    LinearLayout backLayout;

    @BindView(R.id.back_container)
    RelativeLayout backContainer;

    @BindView(R.id.videoViewLeft)
    VideoView videoViewLeft;
    @BindView(R.id.view_left)
    ImageView leftView;

    @BindView(R.id.page_layout1)
    LinearLayout leftLayout;

    @BindView(R.id.left_container)
    RelativeLayout leftContainer;

    @BindView(R.id.videoViewRight)
    VideoView videoViewRight;
    @BindView(R.id.view_right)
    ImageView rightView;

    @BindView(R.id.page_layout4)
    LinearLayout rightLayout;

    @BindView(R.id.right_container)
    RelativeLayout rightContainer;

    @BindView(R.id.page_prompt1)
    TextView pagingPrompt1;

    @BindView(R.id.page_prompt2)
    TextView pagingPrompt2;

    @BindView(R.id.page_prompt3)
    TextView pagingPrompt3;

    @BindView(R.id.page_prompt4)
    TextView pagingPrompt4;

    @BindView(R.id.BT_page1)
    ImageView PageButton1;

    @BindView(R.id.BT_page2)
    ImageView PageButton2;

    @BindView(R.id.BT_page3)
    ImageView PageButton3;

    @BindView(R.id.BT_page4)
    ImageView PageButton4;

    @BindView(R.id.progress_bar1)
    ProgressBar progress1;

    @BindView(R.id.progress_bar2)
    ProgressBar progress2;

    @BindView(R.id.progress_bar3)
    ProgressBar progress3;

    @BindView(R.id.progress_bar4)
    ProgressBar progress4;

    @BindView(R.id.bottom_container)
    LinearLayout bottomParentContainer;

    /**
     * Sets the tower details both as fields and as arguments. setupComponents later reads them
     * back from the arguments and overwrites the field values.
     */
    public static Fragment instantiateFragment(String towerName, int towerID, int towerTypeID, String towerNick, boolean wifiEnabled) {
        CameraViewFragment fragment = new CameraViewFragment();
        fragment.towerName = towerName;
        fragment.towerID = towerID;
        fragment.towerTypeID = towerTypeID;
        fragment.towerNick = towerNick;
        fragment.wifiEnabled = wifiEnabled;
        // Kept in the arguments too, so a fragment the system recreates still has them.
        Bundle args = new Bundle();
        args.putString("towerName", towerName);
        args.putInt("towerID", towerID);
        args.putInt("towerTypeID", towerTypeID);
        args.putString("towerNick", towerNick);
        args.putBoolean("wifiEnabled", wifiEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    private Session mSession;
    private Publisher mPublisher;
    BaseActivity activity;
    /**
     * IDs of the buttons currently active: the one that started paging plus any whose direction
     * speaker was turned on. ViewClicked uses its contents and size to decide what a tap does.
     */
    List<Integer> enabledbuttons = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupComponents must run before setupListeners, because the listeners are attached to
        // views that ButterKnife binds there.
        mRootView = inflater.inflate(R.layout.fragment_tower_view, null, false);
        setupComponents(mRootView);
        setupListeners(mRootView);
        return mRootView;
    }


    @Override
    public void setupComponents(View view) {
        // Reads the tower details from the arguments, so a fragment created without
        // instantiateFragment's Bundle fails here with a NullPointerException.
        towerName = getArguments().getString("towerName");
        towerID = getArguments().getInt("towerID");
        towerTypeID = getArguments().getInt("towerTypeID");
        towerNick = getArguments().getString("towerNick");
        wifiEnabled = getArguments().getBoolean("wifiEnabled");
        Log.d("isWifiEnabled", "" + wifiEnabled);
        // Binding must come before the view steps because each of them uses the bound views.
        // setImages also needs activity set before Glide can use it.
        ButterKnife.bind(this, mRootView);
        activity = ((BaseActivity) getActivity());
        manipulateViewWithTowerType(towerTypeID);
        addViews();
        setImages();
        // Chooses video or still display once for each view creation. setImages above has already
        // loaded the stills in either mode.
        checkWifiEnabled();
    }


    public void checkWifiEnabled() {
        // In wifi mode the stills are hidden, and each VideoView is given its live stream URL and
        // started.
        if(wifiEnabled) {
            showVideoViews();
            hideImages();
            setVideoUrls();
        } else {
            showImages();
            hideVideoViews();
        }
    }

    @Override
    public void setupListeners(View view) {
        // All four players send their errors to onError(MediaPlayer, ...), which absorbs them.
        videoViewFront.setOnErrorListener(this);
        videoViewBack.setOnErrorListener(this);
        videoViewLeft.setOnErrorListener(this);
        videoViewRight.setOnErrorListener(this);
    }


    @OnClick(R.id.intercom)
    public void onIntercomClicked() {
        Intent intent = new Intent(getActivity(), InitiateIntercomActivity.class);
        // The intercom screen receives only the tower name, under the key name.
        intent.putExtra("name", towerName);
        startActivity(intent);
    }

    @OnClick({R.id.back_container, R.id.front_container, R.id.left_container, R.id.right_container})
    @Nullable

    public void onImageClicked(View view) {

        Log.d("Camera View Clicked", "clicked");

        // Packs the clicked direction's state for the full view: its last loaded image URL,
        // whether its page button is active, the visibility of its progress bar and the file
        // suffix of its camera image.
        Intent intent = new Intent(getActivity(), FullCameraViewActivity.class);
        intent.putExtra("nick", towerNick);

        LinearLayout linearLayout;

        String direction = null;
        String directionName = null;
        // Directions map to buttons as left 1, front 2, back 3 and right 4, the same mapping used
        // in startSpeaker, deActivateSpeaker, sendObserverSignal and update. Any view other than
        // front, back or left is treated as right.
        if(view.getId() == R.id.front_container) {
            linearLayout = frontLayout;
            intent.putExtra("url", frontUrl);
            intent.putExtra("state", enabledbuttons.contains(PageButton2.getId()));
            // Passes the View visibility constant itself: View.VISIBLE while disableAllViews has
            // shown this slot's spinner, and View.GONE after the enable methods hide it.
            intent.putExtra("inProgress", progress2.getVisibility());
            direction = "front.jpg?v=";
            directionName = "front";

        } else if(view.getId() == R.id.back_container) {
            linearLayout = backLayout;
            intent.putExtra("url", backUrl);
            intent.putExtra("state", enabledbuttons.contains(PageButton3.getId()));
            intent.putExtra("inProgress", progress3.getVisibility());
            direction = "back.jpg?v=";
            directionName = "back";
        } else if(view.getId() == R.id.left_container) {
            linearLayout = leftLayout;
            intent.putExtra("url", leftUrl);
            intent.putExtra("state", enabledbuttons.contains(PageButton1.getId()));
            intent.putExtra("inProgress", progress1.getVisibility());
            direction = "left.jpg?v=";
            directionName = "left";
        } else{
            linearLayout = rightLayout;
            intent.putExtra("url", rightUrl);
            intent.putExtra("state", enabledbuttons.contains(PageButton4.getId()));
            intent.putExtra("inProgress", progress4.getVisibility());
            direction = "right.jpg?v=";
            directionName = "right";
        }

        intent.putExtra("direction", direction);
        intent.putExtra("tower_name", towerName);
        intent.putExtra("directionName", directionName);
        intent.putExtra("timestamp", timestamp);

        // The container and its layout carry the transition names view and container. The started
        // activity's views need the same names for the shared-element animation to run.
        Pair<View, String> imagePair = Pair.create(view, "view");
        Pair<View, String> linearPair = Pair.create(linearLayout, "container");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imagePair, linearPair);
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }


    @OnClick({R.id.BT_page1, R.id.BT_page2, R.id.BT_page3, R.id.BT_page4})
    @Nullable
    public void PaggingClicked(View view) {
        // Button taps and observer commands both go through ViewClicked, so the paging rules live
        // in one place.
        ViewClicked(view.getId());
    }

    /**
     * An active button is switched off: only its speaker if other buttons are still active, or the
     * whole paging session if it is the last one. An inactive button either joins as a speaker
     * while paging or starts paging. Trace from idle: tap 2 starts paging, giving [2]; tap 1 turns
     * its speaker on, giving [2, 1]; tap 1 again turns it off, giving [2]; tap 2 then stops
     * paging. A tap on the only active button while isEngaged is false does nothing.
     */
    public void ViewClicked(int id) {

        if(enabledbuttons.contains(id)) {
            Log.d("this button is enabled", "found");
            if(enabledbuttons.size() > 1) {
                deActivateSpeaker(id);
            } else {
                if(isEngaged) {
                    Log.d("engaged", "detected");
                    disableAllViews(id);
                    stopPaging();
                }
            }
        } else {
            if(isEngaged) {
                Log.d("enabling Speaker", "speaker");
                startSpeaker(id);
            } else {
                disableAllViews(id);
                startPaging(id);
            }
        }
    }

    public void startPaging(int id) {

        // Stored before the request so that onConnected can mark this button later.
        buttonid = id;

        // The id joins enabledbuttons, and isEngaged is set, only after the server accepts. Until
        // then disableAllViews keeps this button disabled with its spinner showing.
        PagingHandler.initiatePaging(towerName, "1", new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if(error == null) {
                    enabledbuttons.add(id);
                    isEngaged = true;
                    // On success the paging API's data is cast to IntercomResponse, which carries
                    // the session ID and token for initSession.
                    SessionID = ((IntercomResponse)data).getSessionId();
                    Token = ((IntercomResponse)data).getToken();

                    Log.d("pagging", "Session " + SessionID);
                    Log.d("Pagging", "Token received");
                    // The button takes its paging look in onConnected, not here, so it shows the
                    // spinner until the session is actually joined.
                    initSession();
                } else {
                    // On failure every button returns to idle, and the error is both shown as a
                    // toast and signalled for this direction.
                    isEngaged = false;
                    enableAllViews();
                    activity.showToast(error.getMessage());
                    sendObserverSignal(id, false);
                }
            }
        });
    }

    public void stopPaging() {
        Log.d("Stop Pagging", "called");
        // Uses the current SessionID. If the server call fails, nothing is reset, so the buttons
        // keep their state and a later tap can try again.
        PagingHandler.disconnectPaging(SessionID, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if(error == null) {
                    // Ending paging also ends every active speaker. enableAllViews below clears
                    // the list again and resets buttonid.
                    enabledbuttons.clear();
                    // No session exists if paging was never started
                    if(mSession != null) {
                        mSession.disconnect();
                    }
                    // A null SessionID tells onDestroy that no session is left to stop.
                    SessionID = null;
                    Token = null;
                    isEngaged = false;
                    enableAllViews();
                }
            }
        });

    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        Log.d("Pagging", "Stream Created");
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Log.d("Pagging", "Stream Destroyed");
        // Every stream, session and publisher failure path in these listeners ends paging the same
        // way, through stopPaging.
        stopPaging();

    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        Log.d("Pagging", "Stream Error " + opentokError.getMessage());
        stopPaging();
    }

    @Override
    public void onConnected(Session session) {
        Log.d("Pagging", "Stream connected");
        // buttonid was set in startPaging, so this gives the session's button its paging icon and
        // prompt and re-enables the idle buttons.
        enableOneViewWithId(buttonid);
        sendObserverSignal(buttonid, true);

        // Audio-only publisher for paging
        if (mPublisher == null) {
            // Built only once and then kept, so a later session publishes the same Publisher
            // instance.
            mPublisher = new Publisher.Builder(getActivity())
                    .videoTrack(false)
                    .build();
            mPublisher.setPublisherListener(CameraViewFragment.this);
        }
        // Publishing needs a connected session, which is why it happens here rather than in
        // initSession.
        mSession.publish(mPublisher);

    }

    @Override
    public void onDisconnected(Session session) {
        Log.d("Pagging", "Stream Disconnected");
        stopPaging();
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        Log.d("Pagging", "Stream Recieved");

    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        Log.d("Pagging", "Stream Dropped");
        stopPaging();

    }

    @Override
    public void onError(Session session, OpentokError opentokError) {

        Log.d("Pagging", "Error " + opentokError.getMessage());
        stopPaging();

    }

    public void initSession() {
        // Needs the SessionID and Token set by startPaging's success callback. The listener is
        // attached before connect so that onConnected and onError reach this fragment.
        mSession = new Session.Builder(getActivity(), API_KEY, SessionID).build();
        mSession.setSessionListener(CameraViewFragment.this);
        mSession.connect(Token);
    }


    private void addViews() {

        buttonViews.add(PageButton1);
        buttonViews.add(PageButton2);
        buttonViews.add(PageButton3);
        buttonViews.add(PageButton4);

        progressBars.add(progress1);
        progressBars.add(progress2);
        progressBars.add(progress3);
        progressBars.add(progress4);

        prompts.add(pagingPrompt1);
        prompts.add(pagingPrompt2);
        prompts.add(pagingPrompt3);
        prompts.add(pagingPrompt4);

        // Keys must match the directions that CameraUpdate objects report, because populateData
        // looks them up here.
        cameraView.put("front", frontView);
        cameraView.put("back", backView);
        cameraView.put("left", leftView);
        cameraView.put("right", rightView);

    }

    /**
     * Shows the spinner on the pressed button and disables idle buttons so they can't be pressed
     * while the request runs. Buttons already in enabledbuttons stay clickable with the paging
     * icon. The pressed button stays enabled only if it is paging, so a stop can be tried again;
     * an idle one waits for its request, so a second tap starts no second session.
     */
    private void disableAllViews(int viewID) {
        for(int i = 0; i < buttonViews.size(); i++) {
            ImageView button = buttonViews.get(i);
            if(viewID == button.getId()) {
                progressBars.get(i).setVisibility(View.VISIBLE);
                button.setEnabled(enabledbuttons.contains(viewID));
            } else {
                if(!enabledbuttons.contains(button.getId())) {
                    button.setEnabled(false);
                } else if(enabledbuttons.contains(button.getId())) {
                    button.setEnabled(true);
                    button.setImageResource(R.drawable.paging);
                }
            }
        }
    }

    private void enableAllViews() {
        // Returns every slot to idle: no pending button, no active ones, spinner hidden, page
        // prompt and icon, and a success signal posted for each of the four buttons.
        buttonid = -1;
        enabledbuttons.clear();
        for(int i = 0; i < buttonViews.size(); i++) {
            ImageView button = buttonViews.get(i);
            progressBars.get(i).setVisibility(View.GONE);
            prompts.get(i).setText(R.string.page);
            button.setEnabled(true);
            button.setImageResource(R.drawable.green_icon_page);
            sendObserverSignal(button.getId(), true);
        }
    }

    /**
     * Marks viewID as paging and returns to idle every other button not in enabledbuttons, leaving
     * active buttons as they are. Passing -1 matches no button, so only the idle ones are reset.
     * deActivateSpeaker and a failed startSpeaker use this to return one button to idle.
     */
    private void enableOneViewWithId(int viewID) {
        for(int i = 0; i < buttonViews.size(); i++) {
            ImageView button = buttonViews.get(i);
            if(button.getId() == viewID) {
                button.setImageResource(R.drawable.paging);
                button.setEnabled(true);
                prompts.get(i).setText(R.string.paging);
                progressBars.get(i).setVisibility(View.GONE);
            } else {
                Log.d("else", "id not Matched");
                if(!enabledbuttons.contains(button.getId())) {
                    Log.d("enable All Button", "rest of thebutton");
                    button.setImageResource(R.drawable.green_icon_page);
                    prompts.get(i).setText(R.string.page);
                    progressBars.get(i).setVisibility(View.GONE);
                    button.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // SessionID is null only after a completed stopPaging. Its initial empty value also passes
        // this check.
        if(SessionID != null) {
            stopPaging();
            // The fragment is going, so the audio is not left published should the server's
            // disconnect fail.
            if(mSession != null) mSession.disconnect();
        }
        ObservableObject.getInstance().deleteObserver(CameraViewFragment.this);
    }

    /**
     * Alternative to setImages that takes decoded bitmaps from the robot API and draws them only
     * while the page is visible.
     */
    public void getImages() {
        RobotHandler.getImageUpdates(towerName, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if(error == null) {
                    ArrayList<CameraUpdate> updates = (ArrayList<CameraUpdate>)data;
                    if(isVisible) populateData(updates);
                } else {
                    Log.d("Error", "" + error.getMessage());
                }
            }
        });
    }

    public void populateData(ArrayList<CameraUpdate> updates) {
        Bitmap bitmap;
        // An update whose image is null is skipped, and the previous picture stays in place.
        for(CameraUpdate update: updates) {
            if((bitmap = update.getCameraImage()) != null)
                cameraView.get(update.getDirection()).setImageBitmap(bitmap);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts the still-image timer, and leaving the screen cancels it.
        isVisible = isVisibleToUser;
        if(isVisibleToUser) {
            Log.d("Camera Visible", "true");
            startTimer();
        } else {
            Log.d("Camera Visible", "false");
            if(timer != null) timer.cancel();
        }
    }

    public void startTimer() {

        // Still images are refreshed every 5 seconds only when not streaming video
        if(!wifiEnabled) {
            // A cancelled Timer can't be rescheduled, so each start builds a new one, and a running
            // one is cancelled first so that its thread stops polling.
            if(timer != null) timer.cancel();
            timer = new Timer();
            // Fires at once and then every 5000 ms on the Timer's own background thread, so
            // setImages' blocking loads run there for every tick.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Log.d("Camera Images", "Executed");
                    setImages();
                }
            }, 0, 5000);
        }

    }

    public void startSpeaker(int viewId) {
        // Uses the same button-to-direction mapping as the rest of the file; any id other than
        // buttons 1 to 3 is treated as right.
        String direction = "";
        if(viewId == R.id.BT_page1) {
            direction = "left";
        } else if(viewId == R.id.BT_page2) {
            direction = "front";
        } else if(viewId == R.id.BT_page3) {
            direction = "back";
        } else {
            direction = "right";
        }

        // Shows this button's spinner and locks the idle buttons until the speaker request
        // answers.
        disableAllViews(viewId);

        RobotHandler.activiateSpeaker(towerName, direction, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if(error == null) {
                    // The id is added only after the server confirms, so a failed request leaves
                    // enabledbuttons unchanged.
                    enableOneViewWithId(viewId);
                    enabledbuttons.add(viewId);
                    sendObserverSignal(viewId, true);
                } else {
                    // The speaker stays off: its button goes back to idle.
                    enableOneViewWithId(-1);
                    activity.showToast(error.getMessage());
                    sendObserverSignal(viewId, false);
                }
            }
        });

    }

    public void setImages() {
        // A fresh millisecond value in the query makes every URL distinct, so each call fetches
        // the image again instead of reusing a cached copy. For tower T, the front URL ends in
        // Tfront.jpg?v= followed by that number.
        timestamp = System.currentTimeMillis();
       String frontUrl = ApiConstants.CAMERA_IMAGES_URL + towerName +"front.jpg?v=" + timestamp;
       String backUrl = ApiConstants.CAMERA_IMAGES_URL + towerName +"back.jpg?v=" + timestamp;
       String leftUrl = ApiConstants.CAMERA_IMAGES_URL + towerName +"left.jpg?v=" + timestamp;
       String rightUrl = ApiConstants.CAMERA_IMAGES_URL + towerName +"right.jpg?v=" + timestamp;
       // Each loadImage waits until its image arrives or fails, so the four loads run one after
       // another.
       loadImage(frontView, frontUrl);
       loadImage(backView, backUrl);
       loadImage(leftView, leftUrl);
       loadImage(rightView, rightUrl);
    }

    public void showImages() {
        frontView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
    }

    public void showVideoViews() {
        videoViewLeft.setVisibility(View.VISIBLE);
        videoViewRight.setVisibility(View.VISIBLE);
        videoViewBack.setVisibility(View.VISIBLE);
        videoViewFront.setVisibility(View.VISIBLE);
    }

    public void hideVideoViews() {
        // INVISIBLE rather than GONE keeps the hidden views' space, so the containers keep their
        // size in either mode.
        videoViewLeft.setVisibility(View.INVISIBLE);
        videoViewRight.setVisibility(View.INVISIBLE);
        videoViewBack.setVisibility(View.INVISIBLE);
        videoViewFront.setVisibility(View.INVISIBLE);
    }

    public void hideImages() {
        frontView.setVisibility(View.INVISIBLE);
        backView.setVisibility(View.INVISIBLE);
        leftView.setVisibility(View.INVISIBLE);
        rightView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns early for a null view. Every exception, including a failed or interrupted load, is
     * caught and only printed, so callers never see a failure.
     */
    public void loadImage(final ImageView view, String url) {
        if (view == null) {
            Log.d("image", "null");
            return;
        }

        // Asks Glide for an image at the view's current width and height, and get() waits for that
        // result, which is why this method blocks.
        try {

            // Blocking load; the drawable is posted to the UI thread once ready
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.d("Loading Failed", "failed");
                    return false;
                }

                @Override
                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.d("Resource is Ready", "ready");

                    // Records the URL only on success, and onImageClicked later passes that URL
                    // on.
                    setUrl(view, url);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageDrawable(resource);
                        }
                    });

                    // Returning false lets Glide go on to deliver the resource to the waiting
                    // get() as well.
                    return false;
                }
            }).submit(view.getWidth(), view.getHeight()).get();
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors startSpeaker: the button is locked with its spinner, and only a confirmed
     * deactivation removes it from enabledbuttons.
     */
    public void deActivateSpeaker(final int viewId) {
        String direction = "";
        if(viewId == R.id.BT_page1) {
            direction = "left";
        } else if(viewId == R.id.BT_page2) {
            direction = "front";
        } else if(viewId == R.id.BT_page3) {
            direction = "back";
        } else {
            direction = "right";
        }

        disableAllViews(viewId);

        RobotHandler.deactiviateSpeaker(towerName, direction, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if(error == null) {
                    // The cast to Integer makes List.remove drop the matching value rather than
                    // the element at index viewId.
                    enabledbuttons.remove((Integer)viewId);
                    enableOneViewWithId(-1);
                    sendObserverSignal(viewId, true);
                } else {
                    // The speaker is still on: its button shows paging again.
                    enableOneViewWithId(viewId);
                    activity.showToast(error.getMessage());
                    sendObserverSignal(viewId, false);
                }
            }
        });

    }

    /**
     * Any view other than front, back or left updates rightUrl.
     */
    public void setUrl(View view, String url) {
        int id = view.getId();
        if(id == R.id.view_front) {
            frontUrl = url;
        }
        else if(id == R.id.view_back) {
            backUrl = url;
        }
        else if(id == R.id.view_left) {
            leftUrl = url;
        }
        else {
            rightUrl = url;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only video mode has playback to stop. onResume restarts it by setting the stream URLs
        // again.
        if(wifiEnabled) {
            videoViewRight.stopPlayback();
            videoViewLeft.stopPlayback();
            videoViewFront.stopPlayback();
            videoViewBack.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ObservableObject.getInstance().addObserver(CameraViewFragment.this);
        // A cancelled Timer stays non-null, so this restarts polling on return for any fragment
        // that polled before. startTimer itself does nothing in wifi mode.
        if(timer != null) {
            timer.cancel();
            startTimer();
        }

        if(wifiEnabled) {
           setVideoUrls();
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        Log.d("Triggered", "" + o.toString());
        String direction = o.toString();

        // Only the four direction strings act, each as a tap on its button. Any other string
        // matches no case and is ignored.
        switch (direction) {
            case "left":
                ViewClicked(PageButton1.getId());
                break;

            case "right":
                ViewClicked(PageButton4.getId());
                break;

            case "back":
                ViewClicked(PageButton3.getId());
                break;

            case "front":
                ViewClicked(PageButton2.getId());
                break;

        }
    }


    /**
     * Posts a JSON object with success and direction to the shared ObservableObject. An id that
     * matches no page button, such as -1, gives an empty direction. Exceptions from building the
     * object are printed and dropped.
     */
    public void sendObserverSignal(int id, boolean success) {

        String direction = "";

        if(id == PageButton1.getId())
            direction = "left";
        else if(id == PageButton2.getId())
            direction = "front";
        else if(id == PageButton3.getId())
            direction = "back";
        else if(id == PageButton4.getId())
            direction = "right";

        try {
            JSONObject object = new JSONObject();
            object.put("success", success);
            object.put("direction", direction);
            ObservableObject.getInstance().updateValue(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Tower types 2 to 5 have fewer cameras; hide the unused containers
    public void manipulateViewWithTowerType(int towerType) {
        // Type 2 keeps only the front camera and hides the bottom row. Types 3 to 5 keep front and
        // back. Any other type shows all four.
        if(towerType == 2) {
            leftContainer.setVisibility(View.GONE);
            rightContainer.setVisibility(View.GONE);
            backContainer.setVisibility(View.GONE);
            bottomParentContainer.setVisibility(View.GONE);
        } else if (towerType == 3 || towerType == 4 || towerType == 5){
            leftContainer.setVisibility(View.GONE);
            rightContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling while the fragment is off screen. onResume restarts it.
        if(timer != null) {
            timer.cancel();
        }
    }

    public void setVideoUrls() {
        // The four stream URLs differ only in camName; the other query parameters are the same for
        // all of them.
        frontVideoUrl = videoBaseUrl + "scotName="+towerName+"&camName=front&gParam=52&width=320&liveStream=True";
        backVideoUrl = videoBaseUrl + "scotName="+towerName+"&camName=back&gParam=52&width=320&liveStream=True";
        leftVideoUrl = videoBaseUrl + "scotName="+towerName+"&camName=left&gParam=52&width=320&liveStream=True";
        rightVideoUrl = videoBaseUrl + "scotName="+towerName+"&camName=right&gParam=52&width=320&liveStream=True";

        initVideoView(frontVideoUrl, videoViewFront);
        initVideoView(backVideoUrl, videoViewBack);
        initVideoView(leftVideoUrl, videoViewLeft);
        initVideoView(rightVideoUrl, videoViewRight);

    }

    public void initVideoView(String url, VideoView videoView) {
        try {
            // Streaming errors that occur after setup reach onError below; this catch covers only
            // failures while setting the URI and starting.
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("error occured", "Streaming Video");
        // Returning true marks the error as handled, so VideoView shows no error dialog and does
        // not call a completion listener; the failed view simply stays as it is.
        return true;
    }
}
