/*
 * Screen that, when created, disconnects the socket held by the application object, asks for
 * internet, camera and microphone permissions when any is missing, and opens CallRecieveActivity
 * when the call button is tapped. Permission results are passed to EasyPermissions, which runs the
 * request method again once request code 124 is fully granted. DisconnectSession sends a GET to a
 * disconnect endpoint through Volley and reports the outcome in a toast.
 */
package app.invision.radbotreceiver.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.socket.client.Socket;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for call permissions and opens the call screen when the call button is tapped.
 */
public class InitiateCallActivity extends AppCompatActivity {


    private Socket mSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The socket is disconnected as soon as this screen is created, before permissions are
        // requested.
        mSocket = ((AppClass) getApplication()).getSocket();
        mSocket.disconnect();
        Log.d("OnCreate Called","Called");
        requestPermissions();
        findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(InitiateCallActivity.this, CallRecieveActivity.class));
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what lets it call the method annotated with
        // code 124 after a full grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The code 124 matches the request below; after a full grant this method runs again, finds
     * every permission held and does nothing more.
     */
    @AfterPermissionGranted(124)
    private void requestPermissions() {
        String[] perms = {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // A request is made only when at least one of the three permissions is missing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "This app needs access to your camera and mic to make video calls", 124, perms);
        }
    }

    public void DisconnectSession(){

        // A new request queue is built on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET, "https://service.example/umbraco/api/RobotDetails/disconnect",
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(InitiateCallActivity.this,"Call Disconnected", Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the toast shows the error's localized message instead of a
                        // fixed text.
                        Toast.makeText(InitiateCallActivity.this,error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("Tag ", "Destroyed");
    }
}
