/*
 * Turns a call broadcast into the call screen by posting it to ObservableObject and then starting
 * CallRecieveActivity in a new task with the broadcast's sessionId, token and connectionId extras,
 * all while a wake lock is held. As an observer, it keeps the sessionid and token read from JSON
 * text in its own fields.
 */
package app.invision.radbotreceiver.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.invision.radbotreceiver.activities.CallRecieveActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class CallReciever extends BroadcastReceiver implements Observer {
    private String SESSION_ID = "";
    private String TOKEN="";

    @Override
    public void onReceive(Context context, Intent intent) {


        // Passes the call's broadcast to ObservableObject before the screen is launched.
        ObservableObject.getInstance().updateValue(intent);
        WakeLocker.acquire(context);
        Intent i = new Intent(context, CallRecieveActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("sessionId", intent.getStringExtra("sessionId"));
        i.putExtra("token", intent.getStringExtra("token"));
        i.putExtra("connectionId", intent.getStringExtra("connectionId"));
        context.startActivity(i);
        WakeLocker.release();
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            // The value's text must be a JSON object; if sessionid parses but token is missing,
            // SESSION_ID changes while TOKEN keeps its old value.
            JSONObject obj = new JSONObject(arg.toString());
            SESSION_ID = obj.getString("sessionid");
            TOKEN = obj.getString("token");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
