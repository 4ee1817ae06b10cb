/*
 * Runs a two-way intercom with a robot named by the "name" intent extra. setupComponents binds the
 * views and asks IntercomHandler to start an intercom. Its reply supplies the session ID, token
 * and call type, and initSession then connects an OpenTok session. Once connected, the activity
 * publishes audio, plus video when the call type is "video". The first incoming stream is
 * subscribed and shown, and a dropped stream closes the screen. On destroy the session is
 * disconnected, and if a session ID was received the server is asked to release the intercom.
 */
package app.invision.radbotreceiver.activities;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.IntercomHandler;
import app.invision.radbotreceiver.models.IntercomResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

public class InitiateIntercomActivity extends BaseActivity implements Session.SessionListener, PublisherKit.PublisherListener{

    /**
     * Stays empty until the server replies, and onDestroy sends no release call while it is still
     * empty.
     */
    String SessionID = "";
    String Token = "";
    String API_KEY = "YOUR_OPENTOK_API_KEY";
    /**
     * Default kept until the reply replaces it with the lowercased call type; only the exact value
     * "video" turns on video publishing.
     */
    String callType = "video";
    private String RobotName;
    private Session mSession;
    private Publisher mPublisher;
    /**
     * Only one subscriber is kept, so streams that arrive while it is set are not subscribed.
     */
    private Subscriber mSubscriber;

    @BindView(R.id.publisherContainer)
    FrameLayout publisherContainer;
    @BindView(R.id.subscriberContainer)
    FrameLayout subscriberContainer;
    @BindView(R.id.disconnectCall)
    ImageView disconnectCall;
    @BindView(R.id.connectionPrompt)
    LinearLayout connectionPrompt;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.support_avatar)
    ImageView supportAvatar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed unchanged to initiateIntercom in fetchTokenAndSession.
        RobotName = getIntent().getStringExtra("name");
        setContentView(R.layout.activity_intercom_initiate);

    }

    @Override
    public void setupComponents() {
        ButterKnife.bind(this);
        // Binding has to come before the fetch because the reply handler shows connectionPrompt.
        fetchTokenAndSession();
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        Log.d("Intercom", "Stream Created");
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Log.d("Intercom", "Stream Destroyed");
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        Log.d("Intercom", "Stream on Error"+ opentokError.getMessage());
    }

    @Override
    public void onConnected(Session session) {
        Log.d("Intercom", "Stream connected");
        // The publisher is built only after the session has connected, because publishing needs a
        // connected session.
        mPublisher = new Publisher.Builder(this).build();
        mPublisher.setPublisherListener(InitiateIntercomActivity.this);
        mPublisher.setPublishAudio(true);
        // A reply call type of "Video" becomes "video" and shows the camera preview, while "Audio"
        // or any other value publishes sound only and shows the avatar.
        if(callType.equals("video")){
            mPublisher.setPublishVideo(true);
            publisherContainer.addView(mPublisher.getView());
            supportAvatar.setVisibility(View.GONE);
        }else {
            mPublisher.setPublishVideo(false);
            supportAvatar.setVisibility(View.VISIBLE);
        }
        mSession.publish(mPublisher);
        // Places the local preview's GL surface above other surfaces so the subscriber's view does
        // not cover it.
        if (mPublisher.getView() instanceof GLSurfaceView) {
            ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
        }

    }

    @Override
    public void onDisconnected(Session session) {
        Log.d("Intercom", "Stream disconnected");
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        Log.d("Intercom", "Stream received");
        // Every received stream hides the waiting prompt and shows the hang-up button, even one
        // that is not subscribed below.
        disconnectCall.setVisibility(View.VISIBLE);
        connectionPrompt.setVisibility(View.GONE);
        if(mSubscriber == null){
            mSubscriber = new Subscriber.Builder(this,stream).build();
            mSession.subscribe(mSubscriber);
            // A stream without video shows the user avatar instead of an empty container.
            if(stream.hasVideo()){
                subscriberContainer.addView(mSubscriber.getView());
                userAvatar.setVisibility(View.GONE);
            }else {
                userAvatar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        Log.d("Intercom", "Stream Dropped");
        // Any dropped stream clears the subscriber and closes the screen, not only the stream that
        // was subscribed.
        if(mSubscriber != null){
            mSubscriber = null;
            subscriberContainer.removeAllViews();
        }

        finish();
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        Log.d("Intercom", "Stream Error "+opentokError.getMessage());
    }

    public void initSession(){
        // Depends on SessionID and Token from the reply, and the outcome of the connection arrives
        // through onConnected or onError.
        mSession = new Session.Builder(this,API_KEY,SessionID).build();
        mSession.setSessionListener(InitiateIntercomActivity.this);
        mSession.connect(Token);

    }

    @OnClick(R.id.disconnectCall)
    public void onDisconnectClicked(){
        finish();

    }

    @Override
    protected void onDestroy() { // Disconnect the OpenTok session and release the intercom on the server.
        // mSession is still null when the screen closes before the reply arrives.
        if(mSession != null) mSession.disconnect();
        if(!SessionID.equals("")){
            // The result is only logged, and onDestroy does not wait for it.
            IntercomHandler.disconnectIntercom(SessionID, new ApiHandlerListener() {
                @Override
                public void onApiResponse(Object result, Error error) {
                    if(error == null){
                        Log.d("Intercom ", "disconnect Success");
                    }else {
                        Log.d("Intercom ", "disconnect failed "+error.getMessage());
                    }
                }
            });
        }
        super.onDestroy();
    }


    public void fetchTokenAndSession(){
        showLoadingDialog("Initiating Intercom");
        IntercomHandler.initiateIntercom(RobotName, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object result, Error error) {
                // The dialog is dismissed on success and failure alike.
                dismissLoadingDialog();
                if (error == null){
                    IntercomResponse response = (IntercomResponse) result;
                    // Left before the reply: only release the intercom the server has just started.
                    if (isDestroyed()) {
                        IntercomHandler.disconnectIntercom(response.getSessionId(), (object, e) -> { });
                        return;
                    }
                    SessionID = response.getSessionId();
                    Token = response.getToken();
                    connectionPrompt.setVisibility(View.VISIBLE);
                    callType = response.getCallType().toLowerCase();
                    initSession();
                }else {
                    // On failure the screen closes with SessionID still empty, so onDestroy sends
                    // no release call.
                    showToast(error.getMessage());
                    finish();
                }
            }
        });
    }
}
