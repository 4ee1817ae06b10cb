/*
 * Starts SocketManager as a service each time this broadcast arrives, whatever the intent holds.
 */
package app.invision.radbotreceiver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestartService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, SocketManager.class));
    }
}
