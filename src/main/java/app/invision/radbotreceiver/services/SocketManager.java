package app.invision.radbotreceiver.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.invision.radbotreceiver.AppClass;

/**
 * Keeps the app's socket of live events connected while it runs.
 */
public class SocketManager extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((AppClass) getApplication()).getSocket().connect();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((AppClass) getApplication()).getSocket().disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
