/*
 * Shows the user's clients in a two-column grid and records the chosen client on the application's
 * user. setupComponents binds the views, attaches ClientAdapter and starts getClients, which hands
 * the response list to the adapter or shows the error as a toast. setClient copies the client id,
 * image and name onto the user held by AppClass, then finishes with RESULT_OK.
 */
package app.invision.radbotreceiver.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.ClientAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ClientHandler;
import app.invision.radbotreceiver.models.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class SelectClientActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.client_list)
    RecyclerView clientList;


    ClientAdapter adapter;
    GridLayoutManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the client settings layout, which provides the title and client_list ids bound
        // below.
        setContentView(R.layout.activity_client_settings);

    }

    /**
     * setting up the UI components for this activity
     */
    @Override
    public void setupComponents() {

        ButterKnife.bind(this);
        titleText.setText("Clients");
        // Two vertical columns, not reversed.
        manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // The adapter is attached empty, and getClients fills it when the response arrives.
        adapter = new ClientAdapter(this);
        clientList.setAdapter(adapter);
        clientList.setLayoutManager(manager);
        getClients();

    }

    /**
     * setting up listeners for this activity
     */
    @Override
    public void setupListeners() {

    }

    @OnClick({R.id.back_nav})
    public void onBackNav() {
        // Goes through the normal back handling, so the caller gets whatever result was set, which
        // is none unless setClient ran.
        super.onBackPressed();
    }

    /**
     * client list for user
     */
    public void getClients() {

        ClientHandler.getClient(new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object result, Error error) {
                if (error == null)

                {
                    // The result is used as a raw ArrayList, so its element type is whatever
                    // ClientHandler delivers.
                    ArrayList response = (ArrayList) result;
                    adapter.setClients(response);

                } else {
                    showToast(error.getMessage());

                }

            }
        });
    }

    /**
     * @param clientid   clientId of the client
     * @param clientImg  image of the client
     * @param clientName name of the client
     */
    public void setClient(int clientid, String clientImg, String clientName) {
        AppClass app = (AppClass) getApplication();
        User user = app.getUser();
        // Changes the existing User object and then stores it back through app.setUser.
        user.setClientid(clientid);
        user.setClientImage(clientImg);
        user.setClientName(clientName);
        app.setUser(user);

        // RESULT_OK tells the caller that the user's client fields have changed.
        setResult(Activity.RESULT_OK);
        finish();


    }
}
