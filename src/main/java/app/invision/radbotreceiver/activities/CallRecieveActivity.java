/*
 * Runs an incoming video call screen that rings, waits up to 30 seconds for the user to answer or
 * decline, and then joins an OpenTok session. onCreate reads the session id, token, connection id
 * and action from the intent, starts the ringtone and timeout timer, and asks for camera and
 * microphone permission; once granted, requestPermissions builds and connects the session. When
 * the remote stream arrives, onStreamReceived subscribes to it and either shows the answer/decline
 * buttons or answers automatically. Answering, declining and timing out each report to
 * CallingApiService, and onDestroy releases the player, disconnects the session and reports the
 * hang-up unless callRejected is set.
 */
package app.invision.radbotreceiver.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.CallingApiService;
import app.invision.radbotreceiver.services.FirebaseMessageService;
import app.invision.radbotreceiver.services.ObservableObject;

import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import java.util.Observable;
import java.util.Observer;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CallRecieveActivity extends BaseActivity implements Observer, Session.SessionListener, PublisherKit.PublisherListener {

    private static final String LOG_TAG = CallRecieveActivity.class.getSimpleName();
    private static final int RC_SETTINGS_SCREEN_PERM = 123;
    private static final int RC_VIDEO_APP_PERM = 124;

    private Session mSession;
    private Publisher mPublisher;
    private Subscriber mSubscriber;
    /**
     * Each screen reads these from its own intent extras in onCreate.
     */
    private String TOKEN="";
    private String SESSION_ID="";
    private String connectionId="";
    /**
     * Passed with SESSION_ID to Session.Builder when the session is built.
     */
    private static String API_KEY="YOUR_OPENTOK_API_KEY";
    ImageView userAvatar;
    private FrameLayout mPublisherViewContainer, mSubscriberViewContainer;
    private MediaPlayer mPlayer;
    /**
     * True while the publisher's audio is off; btn_mute flips it together with its label.
     */
    private boolean onMute = false;
    ImageView supportAvatar;
    private ImageView _btn_disconnect_during;
    TextView btn_mute;
    View Answer;
    View Cancel;

    /**
     * Cleared only by update on a "CallDisconnect" broadcast while a session exists; onResume then
     * closes the screen.
     */
    boolean callRecieved = true;
    /**
     * Set when the user declines or the timer runs out, so onDestroy does not also send
     * disconnectCall after rejectCall or busyCall.
     */
    boolean callRejected = false;
    /**
     * Copied from the remote stream in onStreamReceived and read by the Answer handler to decide
     * whether to publish video; stays false if Answer runs before any stream arrives.
     */
    boolean hasVideo = false;
    /**
     * Null means the answer and decline buttons appear once the remote stream arrives, "true"
     * answers at once, and any other value shows neither.
     */
    private String action;

    /**
     * The 30-second ring timeout started in onCreate; cancelled on answer, decline and in
     * onDestroy.
     */
    CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_recieve);
        Log.d("Call Reciever", "Created");
        /** Show over the lock screen, wake the device and keep the screen on */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The matching deleteObserver in onDestroy stops the ObservableObject singleton from
        // reaching this activity after it is gone.
        ObservableObject.getInstance().addObserver(this);
        Intent intent = getIntent();
        SESSION_ID = intent.getStringExtra("sessionId");
        TOKEN = intent.getStringExtra("token");
        connectionId = intent.getStringExtra("connectionId");
        action = intent.getStringExtra("action");
        // Plays until Answer stops it, or until onDestroy stops and releases it.
        mPlayer = MediaPlayer.create(this, R.raw.ring);
        mPlayer.start();
        startTimer();
        Answer = findViewById(R.id.answer);
        Cancel = findViewById(R.id.cancel);
        userAvatar = findViewById(R.id.user_avatar);
        supportAvatar = findViewById(R.id.support_avatar);
        _btn_disconnect_during = findViewById(R.id.btn_disconnect_during);
        btn_mute = findViewById(R.id.bt_mute);
        // Hidden while ringing and shown only once the call is answered.
        btn_mute.setVisibility(View.INVISIBLE);
        btn_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onMute) {
                    onMute = true;
                    btn_mute.setText(R.string.unmute);
                    mPublisher.setPublishAudio(false);
                } else {
                    onMute = false;
                    btn_mute.setText(R.string.mute);
                    mPublisher.setPublishAudio(true);
                }
            }
        });
        Answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps onFinish from reporting busy and closing a call that was
                // just answered.
                timer.cancel();
                btn_mute.setVisibility(View.VISIBLE);
                // The response is ignored; the screen switches to the call whether or not the
                // request succeeds.
                CallingApiService.CallAnswered(SESSION_ID, connectionId, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object response, Error error) {

                    }
                });
                mPlayer.stop();
                _btn_disconnect_during.setVisibility(View.VISIBLE);
                findViewById(R.id.call_options_container).setVisibility(View.GONE);

                mPublisherViewContainer.setVisibility(View.VISIBLE);
                // The publisher is created only on answer, so nothing from this device is sent
                // while the phone is ringing.
                mPublisher = new Publisher.Builder(CallRecieveActivity.this).build();
                mPublisher.setPublisherListener(CallRecieveActivity.this);
                mPublisher.setPublishAudio(true);
                // Video goes out only if the caller's stream had video; otherwise the support
                // avatar is shown in place of the camera view.
                mPublisher.setPublishVideo(hasVideo);
                if(hasVideo){
                    mPublisherViewContainer.addView(mPublisher.getView());
                    supportAvatar.setVisibility(View.GONE);
                }else{
                    supportAvatar.setVisibility(View.VISIBLE);
                }
                // Relies on mSession having been built and connected in requestPermissions.
                mSession.publish(mPublisher);

                // Draws the local GL surface above other surfaces so the preview is not hidden
                // behind the subscriber's video.
                if (mPublisher.getView() instanceof GLSurfaceView) {
                    ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
                }
            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                // Keeps onDestroy from sending disconnectCall on top of rejectCall.
                callRejected = true;
                CallingApiService.rejectCall(SESSION_ID, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object response, Error error) {

                    }
                });
                finish();
            }
        });

        // Session setup waits on camera and microphone permission; without it the user is prompted
        // and the method runs again after the grant.
        requestPermissions();
        // Clears any notification shown under id 6578 now that the call screen is open.
        NotificationManager manager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(6578);
        // Null when the screen was not opened from the call notification (a call broadcast).
        if (FirebaseMessageService.mediaPlayer != null) FirebaseMessageService.mediaPlayer.stop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Once a CallDisconnect has cleared callRecieved, coming back to this screen closes it at
        // once.
        if(!callRecieved)
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this method again after RC_VIDEO_APP_PERM is granted, so the session
     * is built on that second pass.
     */
    @AfterPermissionGranted(RC_VIDEO_APP_PERM)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // initialize view objects from your layout
            mPublisherViewContainer = findViewById(R.id.publisher_container);
            mPublisherViewContainer.setVisibility(View.INVISIBLE);
            mSubscriberViewContainer = findViewById(R.id.subscriber_container);

            // initialize and connect to the session
            mSession = new Session.Builder(this, API_KEY, SESSION_ID).build();
            mSession.setSessionListener(this);
            mSession.connect(TOKEN);
            // The in-call hang-up button is wired only here, so it does nothing until permissions
            // are granted; finishing then lets onDestroy send disconnectCall.
            _btn_disconnect_during.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSession.disconnect();
                    finish();
                }
            });
        } else {
            // The result comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "This app needs access to your camera and mic to make video calls", RC_VIDEO_APP_PERM, perms);
        }

    }

    // SessionListener methods

    @Override
    public void onConnected(Session session) {
        Log.i(LOG_TAG, "Session Connected");
    }

    @Override
    public void onDisconnected(Session session) {
        Log.i(LOG_TAG, "Session Disconnected");
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        Log.i(LOG_TAG, "Stream Received");

        // Only the first remote stream is subscribed; later streams still update hasVideo and the
        // buttons but are not shown.
        if (mSubscriber == null) {
            mSubscriber = new Subscriber.Builder(this, stream).build();
            mSession.subscribe(mSubscriber);
            // Remote video goes into the subscriber container; an audio-only caller is shown by
            // the user avatar instead.
            if(stream.hasVideo()) {
                mSubscriberViewContainer.addView(mSubscriber.getView());
                userAvatar.setVisibility(View.GONE);
            }else
                userAvatar.setVisibility(View.VISIBLE);

        }
        hasVideo = stream.hasVideo();

        if(action == null)
            findViewById(R.id.call_options_container).setVisibility(View.VISIBLE);
        else if(action.equals("true"))
            Answer.performClick();
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        Log.i(LOG_TAG, "Stream Dropped");

        // Any dropped remote stream ends the screen; finish leads to onDestroy, which disconnects
        // and reports the call ended.
        if (mSubscriber != null) {
            mSubscriber = null;
            mSubscriberViewContainer.removeAllViews();
        }
        Toast.makeText(this, "Call disconnected", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        Log.e(LOG_TAG, "Session error: " + opentokError.getMessage());
    }

    // PublisherListener methods

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        Log.i(LOG_TAG, "Stream Created");

    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Log.i(LOG_TAG, "Stream Destroyed");

    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        Log.i(LOG_TAG, "Publisher error " + opentokError.getMessage());
    }

    /**
     * Reports the end of the call for SESSION_ID and ignores the response; onDestroy calls it
     * unless callRejected is set.
     */
    public void DisconnectSession() {

        CallingApiService.disconnectCall(SESSION_ID, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so onFinish cannot fire busyCall and finish on an activity
        // being torn down.
        timer.cancel();
        Log.d("delayed","executed");
        mPlayer.stop();
        mPlayer.release();

        // Null when permissions were never granted, since the session is built only in
        // requestPermissions.
        if (mSession != null) {
            mSession.disconnect();
        }
        if(!callRejected) {
            DisconnectSession();
        }
        ObservableObject.getInstance().deleteObserver(this);
        Log.d("calling Act", "Destroyed");
        super.onDestroy();
    }

    @Override
    public void setupComponents() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the screen loses focus it brings its own task back to the front, keeping the
        // call visible while it is open.
        ActivityManager am = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Move the task containing this activity back to the foreground
        am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void update(Observable o, Object arg) {
        // Only the "CallDisconnect" message is acted on; any other argument is ignored.
        if (arg.toString().equals("CallDisconnect")) {
            if(mSession!=null) {
                // Cleared so onResume closes the screen if it comes back to the foreground.
                callRecieved = false;
                mSession.disconnect();
            }
            finish();
        }
    }
    public void startTimer() {
         // 30000 ms total at 1000 ms ticks gives about 30 logged ticks before onFinish.
         timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.d("Tick", millisUntilFinished + "");
            }

            public void onFinish() {
                // Unanswered after 30 seconds: marks the call rejected so onDestroy skips
                // disconnectCall, reports busy and closes.
                callRejected = true;
                CallingApiService.busyCall(SESSION_ID, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object response, Error error) {

                    }
                });
                finish();
            }
        };
        timer.start();

    }
}
