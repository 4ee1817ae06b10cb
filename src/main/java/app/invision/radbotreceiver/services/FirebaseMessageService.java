/*
 * Receives push data messages and turns one whose title is channel_incoming into an incoming call.
 * The body is JSON whose DATA object holds sessionid and token, and whose top level holds
 * connectionId. From API 28 on, a ringing, ongoing notification with answer and decline buttons is
 * posted; on older versions CallRecieveActivity is opened at once. The static mediaPlayer and
 * notification id 6578 are shared with IncomingCallReciever, which stops the ring and removes the
 * notification when the call is declined.
 */
package app.invision.radbotreceiver.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.CallRecieveActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class FirebaseMessageService extends FirebaseMessagingService {
    private static final int REQUEST_CODE = 1;
    /**
     * IncomingCallReciever cancels 6578 directly, so the two must stay equal.
     */
    private int NOTIFICATION_ID = 6578;
    private String NOTIFICATION_CHANNEL_ID = "app.invision.radbotreceiver";
    /**
     * Static so IncomingCallReciever can stop the ring without a reference to this service;
     * playSound replaces it on each call.
     */
    public static MediaPlayer mediaPlayer;

    NotificationManager mNotificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);



        String title = remoteMessage.getData().get("title");
        // Messages with any other title, or with no title, are ignored.
        if ("channel_incoming".equals(title)) {
            try {
                // For a body like {"connectionId":"c1","DATA":{"sessionid":"s1","token":"t1"}} the
                // call gets session s1, token t1 and connection c1; a missing key or invalid JSON
                // throws, and the catch below drops the message.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().get("body"));
                Log.d("Channel matches","matches");

                JSONObject data = jsonObject.getJSONObject("DATA");
                WakeLocker.release();

                // showCallNotification needs API 26, which this API 28 check covers; older devices
                // get the call screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){

                    showCallNotification(data.getString("sessionid"), data.getString("token"),jsonObject.getString("connectionId"));
                }else {

                    openIntent(data.getString("sessionid"), data.getString("token"),jsonObject.getString("connectionId"));
                }



            } catch (Exception e) {
                Log.e("", "");
            }
        }
        Log.e("", "");


    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showCallNotification(String sessionId, String token, String connectionId) {
        Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ring);
        // The ring starts before the notification is posted and is stopped by IncomingCallReciever
        // on decline.
        playSound();
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.push_calling);
        notificationLayout.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        notificationLayout.setTextViewText(R.id.title, getString(R.string.app_name));
        notificationLayout.setTextViewText(R.id.text, "Calling..");

        // Answer opens the call screen with action true; decline broadcasts to
        // IncomingCallReciever with only the session id.
        notificationLayout.setOnClickPendingIntent(R.id.ivAnswer, callAnswer(sessionId, token,connectionId,"true"));
        notificationLayout.setOnClickPendingIntent(R.id.ivDecline, callDecline(sessionId));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        {
            // Every channel of the app is deleted first, so the check below finds none and a fresh
            // high-importance channel is created for each call.
            clearChannels(notificationManager);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            String channelId = "app.invision.radbotreceiver" + "_notification_id";
            String channelName = "app.invision.radbotreceiver" + "_notification_name";

            if (notificationManager.getNotificationChannel(channelId) == null) {

                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                // Configure the notification channel.
                mChannel.setLightColor(Color.BLUE);

                notificationManager.createNotificationChannel(mChannel);
            }

            // Ongoing and not auto-cancelled, so the notification stays until it is cancelled by
            // id, as IncomingCallReciever does.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder
                    .setSmallIcon(R.drawable.logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Calling..")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setAutoCancel(false)
                    .setContent(notificationLayout)
                    .setOngoing(true);
            Notification notification = builder.build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }

    }

    /**
     * Does nothing below API 26 or without a manager; the null check on the list guards the loop.
     */
    private void clearChannels(NotificationManager mNotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (mNotificationManager != null) {
                List<NotificationChannel> list = mNotificationManager.getNotificationChannels();

                for (int i = 0; list != null && i < list.size(); i++) {
                    mNotificationManager.deleteNotificationChannel(list.get(i).getId());

                }
            }
        }
    }
    private PendingIntent callAnswer(String sessionId,String token,String connectionId,String action) {
        Intent i= new Intent(this, CallRecieveActivity.class);
        i.putExtra("sessionId",sessionId);
        i.putExtra("token",token);
        i.putExtra("connectionId",connectionId);
        i.putExtra("fromrad",false);

        i.putExtra("action",action);
        // Request code 0 with FLAG_UPDATE_CURRENT means a newer call's extras replace those of any
        // earlier answer intent; FLAG_IMMUTABLE is required for pending intents on recent Android
        // versions.
        return PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }

    private PendingIntent callDecline(String sessionId) {

        Intent i = new Intent(getBaseContext(), IncomingCallReciever.class);
        i.putExtra("sessionId",sessionId);
        // A broadcast rather than an activity, so declining opens no screen.
        return PendingIntent.getBroadcast(getApplicationContext(), 123, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }

    private void openIntent(String sessionId, String token, String connectionId) {

        Intent intent = new Intent(this, CallRecieveActivity.class);
        // NEW_TASK is needed to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sessionId",sessionId);
        intent.putExtra("token",token);
        intent.putExtra("connectionId",connectionId);
        intent.putExtra("fromrad",false);

        startActivity(intent);
    }

    /**
     * Builds a player for the bundled ring and plays it once on the alarm stream, only when the
     * alarm volume is above zero; otherwise the player is created but stays silent.
     */
    private void playSound(){
        // The last call's player is let go before a new one takes its place.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer=new MediaPlayer();
        Uri sound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.ring);
        try {
            mediaPlayer.setDataSource(FirebaseMessageService.this, sound);
        } catch (IOException e) {
            e.printStackTrace();
        }
        final AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0)
        {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mediaPlayer.setLooping( false );
            try {
                // prepare loads the sound synchronously, so start can follow at once.
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.start();
        }
    }
}
