/*
 * Shows the signed-in client's locations in a list that starts empty and is filled from the server
 * when the screen is built, and again whenever fetchLocations is called.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.LocationAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.LocationHandler;
import app.invision.radbotreceiver.dialogs.LocationDialog;
import app.invision.radbotreceiver.models.LocationResponse;

import java.util.ArrayList;

/**
 * The client's locations. "Add" opens LocationDialog; a row's dots open LocationUpdateDialog.
 * Both dialogs call fetchLocations after a change.
 */
public class LocationsActivity extends BaseActivity {

    RecyclerView locationList;
    TextView title;
    LocationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);
    }

    @Override
    public void setupComponents() {
        locationList = findViewById(R.id.location_list);
        title = findViewById(R.id.title);
        title.setText("Locations");

        // Starts with an empty list so the screen can show before the request returns.
        adapter = new LocationAdapter(this, this, new ArrayList<LocationResponse>());
        locationList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        locationList.setAdapter(adapter);

        // Runs inside setContentView from onCreate, after the adapter is attached, so the reply
        // has a list to fill.
        fetchLocations();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.back_nav).setOnClickListener(v -> finish());
        findViewById(R.id.add_location).setOnClickListener(v -> new LocationDialog(this).show());
    }

    public void fetchLocations() {
        // The client id comes from the user kept in AppClass, so a user must be set before this
        // screen opens.
        int clientId = ((AppClass) getApplication()).getUser().getClientid();
        LocationHandler.getLocations(clientId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                if (error == null) {
                    // A reply replaces every row; on an error the rows shown stay and the server's
                    // or the failure's message is shown.
                    adapter.setLocation((ArrayList<LocationResponse>) data);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }
}
