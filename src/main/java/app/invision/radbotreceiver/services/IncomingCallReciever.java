/*
 * Handles the notification's decline button by reporting the rejection for the sessionId extra
 * and, once the server answers, clearing the call notification and stopping its ring.
 */
package app.invision.radbotreceiver.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.CallingApiService;

public class IncomingCallReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String sessionId = intent.getStringExtra("sessionId");
        CallingApiService.rejectCall(sessionId,  new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {


                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // 6578 is the id FirebaseMessageService posts under; both steps wait for the
                // rejectCall response.
                notificationManager.cancel(6578);
                if (FirebaseMessageService.mediaPlayer != null) FirebaseMessageService.mediaPlayer.stop();


            }
        });
    }
}
