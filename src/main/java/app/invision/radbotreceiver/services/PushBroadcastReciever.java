/*
 * Forwards a broadcast to ObservableObject and opens CallRecieveActivity in a new task with the
 * broadcast's sessionId, token and connectionId extras and fromrad false.
 */
package app.invision.radbotreceiver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.invision.radbotreceiver.activities.CallRecieveActivity;

public class PushBroadcastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ObservableObject.getInstance().updateValue(intent);
        WakeLocker.acquire(context);
        WakeLocker.release();
        // Unlike CallReciever, the wake lock is released before the screen starts; NEW_TASK is
        // needed because a receiver's context starts the activity.
        Intent i=new Intent(context, CallRecieveActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("sessionId",intent.getStringExtra("sessionId"));
        i.putExtra("token",intent.getStringExtra("token"));
        i.putExtra("connectionId",intent.getStringExtra("connectionId"));
        i.putExtra("fromrad",false);

        WakeLocker.release();
        context.startActivity(i);
    }
}
