/*
 * Shows an incoming video call as a full-screen overlay from a foreground service, rings for up to
 * 30 seconds, and runs the call over an OpenTok session. onStartCommand reads sessionId, token and
 * connectionId into static fields, adds the overlay, starts the ring and the timer, wires the
 * buttons, and then connects the session if permissions allow. Stream callbacks decide whether the
 * caller's video or an avatar shows and whether this side publishes video. Cancel, the timeout, a
 * dropped stream, the hang-up button and a CallDisconnect notice each end in stopSelf, and
 * onDestroy tears everything down. The callRejected flag, set by Cancel, the timeout and the
 * permission hand-off, decides whether onDestroy tells the server the call was disconnected.
 */
package app.invision.radbotreceiver.services;

import android.Manifest;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.CallRecieveActivity;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.CallingApiService;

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

public class CallingService extends IntentService implements Observer,Session.SessionListener,
        PublisherKit.PublisherListener {
    private static final int RC_SETTINGS_SCREEN_PERM = 123;
    private Session mSession;
    private Publisher mPublisher;
    private Subscriber mSubscriber;
    private View mView;
    private WindowManager mWindowManager;
    /**
     * Static, so the values from the last started call are shared by every instance and by the
     * callbacks below; each onStartCommand overwrites them.
     */
    private static String SESSION_ID = "";
    private static String TOKEN = "";
    private static String connectionId="";
    private static String API_KEY = "YOUR_OPENTOK_API_KEY";
    /**
     * Log lines share the tag of CallRecieveActivity.
     */
    private static final String LOG_TAG = CallRecieveActivity.class.getSimpleName();
    private static final int RC_VIDEO_APP_PERM = 124;
    View Answer,Cancel;
    ImageView userAvatar,supportAvatar;

    private FrameLayout mPublisherViewContainer;
    private FrameLayout mSubscriberViewContainer;
    private ImageView _btn_disconnect_during;
    TextView btn_mute;
    private MediaPlayer mPlayer;
    /**
     * Tracks the mute toggle; it starts false because Answer publishes with audio on.
     */
    private boolean onMute=false;
    CountDownTimer timer;
    boolean callRecieved=true;
    /**
     * Stays false for calls that end after being connected, so onDestroy reports a disconnect;
     * Cancel, the timeout and the permission hand-off set it true.
     */
    boolean callRejected=false;
    /**
     * Copied from the caller's latest stream in onStreamReceived and read by Answer, so this side
     * sends video only when the caller does.
     */
    boolean hasVideo=false;
    public CallingService() {
        super("CallingService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Id 1 moves the service to the foreground as soon as it is created. From API 26 its
        // notification needs a channel, made as FirebaseMessageService makes its own.
        String channelId = "app.invision.radbotreceiver" + "_notification_id";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(channelId,
                    "app.invision.radbotreceiver" + "_notification_name", NotificationManager.IMPORTANCE_HIGH));
        }
        startForeground(1, new NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.logo).build());


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.activity_call_recieve, null);
        // getStringExtra gives null for an absent extra; the values are stored as they are and
        // later passed to the session builder and the API calls.
        SESSION_ID = intent.getStringExtra("sessionId");
        TOKEN = intent.getStringExtra("token");
        connectionId=intent.getStringExtra("connectionId");
        int LAYOUT_FLAG;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26 on; TYPE_SYSTEM_ALERT is used
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // A full-screen window that turns the screen on, keeps it on and shows above the lock
        // screen, so a ringing call can be seen on a locked phone.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                0,
                0,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.RGBA_8888);
        // Adding the view needs the draw-over-other-apps permission; onDestroy removes this same
        // view.
        mWindowManager.addView(mView, params);
        // Registered here and removed in onDestroy, so update only hears ObservableObject values
        // while this call is showing.
        ObservableObject.getInstance().addObserver(this);

        // Answer cancels the timer and stops the ring; onDestroy cancels and stops both again.
        mPlayer= MediaPlayer.create(this, R.raw.ring);
        mPlayer.start();
        startTimer();
        Answer=mView.findViewById(R.id.answer);
        Cancel=mView.findViewById(R.id.cancel);
        userAvatar = mView.findViewById(R.id.user_avatar);
        supportAvatar = mView.findViewById(R.id.support_avatar);
        _btn_disconnect_during =  mView.findViewById(R.id.btn_disconnect_during);
        btn_mute =  mView.findViewById(R.id.bt_mute);
        // Hidden until Answer makes it visible, because mPublisher, which it toggles, only exists
        // after Answer builds it.
        btn_mute.setVisibility(View.INVISIBLE);
        btn_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onMute){
                    onMute=true;
                    btn_mute.setText(R.string.unmute);
                    mPublisher.setPublishAudio(false);
                }else {
                    onMute=false;
                    btn_mute.setText(R.string.mute);
                    mPublisher.setPublishAudio(true);
                }
            }
        });
        Answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first keeps the 30-second timeout from reporting the call busy after
                // it has been answered.
                timer.cancel();
                btn_mute.setVisibility(View.VISIBLE);
                CallingApiService.CallAnswered(SESSION_ID,connectionId,new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object response, Error error) {

                    }
                });

                mPlayer.stop();

                _btn_disconnect_during.setVisibility(View.VISIBLE);
                // The answer and cancel options are hidden once the call is answered; each later
                // onStreamReceived shows them again.
                mView.findViewById(R.id.call_options_container).setVisibility(View.GONE);



                // mPublisherViewContainer and mSession are set only in requestPermissions, on the
                // path where permissions were granted.
                mPublisherViewContainer.setVisibility(View.VISIBLE);
                mPublisher = new Publisher.Builder(getApplicationContext()).build();
                mPublisher.setPublisherListener(CallingService.this);
                mPublisher.setPublishAudio(true);
                // With hasVideo false only audio is published, and the support avatar stands in
                // for the local camera view.
                mPublisher.setPublishVideo(hasVideo);

                if (hasVideo){
                    mPublisherViewContainer.addView(mPublisher.getView());
                    supportAvatar.setVisibility(View.GONE);
                }else {
                    supportAvatar.setVisibility(View.VISIBLE);

                }


                mSession.publish(mPublisher);
                // Setting for ZORDER
                if (mPublisher.getView() instanceof GLSurfaceView) {
                    ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
                }
            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the timer keeps a busy report from following the rejection.
                timer.cancel();
                // Set before stopSelf so onDestroy skips the disconnect report; the server hears
                // rejectCall instead.
                callRejected=true;
                CallingApiService.rejectCall(SESSION_ID, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object response, Error error) {

                    }
                });

                CallingService.this.stopSelf();
            }
        });

        // The session is connected only if the permissions are already granted. A service cannot
        // ask for them, so otherwise the call screen asks and takes the call over.
        requestPermissions();
        // Not IntentService's default: it queues the intent to the empty onHandleIntent and then
        // stops the service, which would end the call as soon as it rings.
        return START_NOT_STICKY;
    }
        /**
         * The annotation ties this method to request code RC_VIDEO_APP_PERM for EasyPermissions.
         */
        @AfterPermissionGranted(RC_VIDEO_APP_PERM)
    private void requestPermissions() {
        // INTERNET is a normal permission granted at install, so in practice the check turns on
        // camera and microphone.
        String[] perms = { Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // initialize view objects from your layout
            mPublisherViewContainer = mView.findViewById(R.id.publisher_container);
            // Kept invisible until Answer shows it with the local preview.
            mPublisherViewContainer.setVisibility(View.INVISIBLE);
            mSubscriberViewContainer = mView.findViewById(R.id.subscriber_container);

            // initialize and connect to the session
            mSession = new Session.Builder(this.getApplicationContext(), API_KEY, SESSION_ID).build();
            // The listener is set before connect so connection and stream callbacks reach this
            // service; the session uses the static values read in onStartCommand.
            mSession.setSessionListener(this);
            mSession.connect(TOKEN);
            // This hang-up leaves callRejected false, so onDestroy also reports the disconnect to
            // the server.
            _btn_disconnect_during.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSession.disconnect();
                    CallingService.this.stopSelf();
                }
            });
        } else {
            startActivity(new Intent(this, CallRecieveActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("sessionId", SESSION_ID).putExtra("token", TOKEN).putExtra("connectionId", connectionId));
            // The call goes on in the screen, so onDestroy must not report it ended.
            callRejected=true;
            stopSelf();
        }
    }

    /**
     * Connection is only logged; ringing and the buttons do not wait for it.
     */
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
        // Only the first stream gets a subscriber; a later stream while one exists only refreshes
        // hasVideo and the options.
        if (mSubscriber == null) {
            mSubscriber = new Subscriber.Builder(this, stream).build();
            mSession.subscribe(mSubscriber);
            // The caller's video view replaces the user avatar only when the stream carries video;
            // an audio-only caller keeps the avatar.
            if (stream.hasVideo()){
                mSubscriberViewContainer.addView(mSubscriber.getView());
                userAvatar.setVisibility(View.GONE);
            }else {
                userAvatar.setVisibility(View.VISIBLE);

            }

        }
        mView.findViewById(R.id.call_options_container).setVisibility(View.VISIBLE);
        // For a caller who publishes video, hasVideo becomes true here and Answer will publish
        // this side's camera too.
        hasVideo=stream.hasVideo();
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        Log.i(LOG_TAG, "Stream Dropped");
        // Clearing mSubscriber lets a new stream be subscribed, though stopSelf below ends the
        // service.
        if (mSubscriber != null) {
            mSubscriber = null;
            mSubscriberViewContainer.removeAllViews();
        }
        Toast.makeText(this, "Call disconnected", Toast.LENGTH_SHORT).show();

        // callRejected is normally still false here, so onDestroy reports the disconnect.
        CallingService.this.stopSelf();

    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        Log.e(LOG_TAG, "Session error: " + opentokError.getMessage());
    }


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
        Log.i(LOG_TAG, "Publisher error "+opentokError.getMessage());
    }

    /**
     * Tells the server the call for SESSION_ID ended; the response is ignored, and onDestroy calls
     * this only when callRejected is false.
     */
    public void DisconnectSession(){
        CallingApiService.disconnectCall(SESSION_ID, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {

            }
        });
    }

    /**
     * Receives values posted to ObservableObject; only one whose text is exactly CallDisconnect
     * ends the call, and an Intent or anything else is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg.toString().equals("CallDisconnect")){
            // mSession exists only when requestPermissions found the permissions granted.
            if (mSession!=null){
                callRecieved=false;
                mSession.disconnect();
            }
            CallingService.this.stopSelf();
        }
    }
    /**
     * Counts 30000 ms in 1000 ms steps, so about 30 ticks are logged before onFinish treats the
     * call as unanswered.
     */
    public  void startTimer() {
        timer =  new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {

                Log.d("Tick", "" + millisUntilFinished);
            }

            public void onFinish() {
                // The timeout is reported as busy, not as a disconnect, so callRejected is set to
                // keep onDestroy from also sending DisconnectSession.
                callRejected=true;
                CallingApiService.busyCall(SESSION_ID, new ApiHandlerListener() {
                    @Override
                    public void onApiResponse(Object response, Error error) {

                    }
                });


                CallingService.this.stopSelf();

            }
        };
        timer.start();
    }




    /**
     * Assumes onStartCommand ran, since timer, mPlayer, mView and mWindowManager are all set
     * there.
     */
    @Override
    public void onDestroy() {
        // Cancelled first so onFinish cannot send busyCall or call stopSelf during teardown.
        timer.cancel();
        Log.d("delayed", "executed");
        mPlayer.stop();
        // The player cannot be used after release.
        mPlayer.release();
        if (mSession!=null){
            mSession.disconnect();
        }
        // The server hears of a disconnect only for calls that were not rejected, timed out or
        // handed to the call screen.
        if (!callRejected){
            DisconnectSession();
        }



        // Removing the observer keeps ObservableObject from calling update on a destroyed service.
        ObservableObject.getInstance().deleteObserver(this);
        // The overlay added in onStartCommand is removed here so the call screen goes away with
        // the service.
        mWindowManager.removeView(mView);
        Log.d("calling Act", "Destroyed");
        super.onDestroy();
    }
}
