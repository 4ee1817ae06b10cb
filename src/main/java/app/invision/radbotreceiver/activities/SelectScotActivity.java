/*
 * Builds the robot list for one of five settings screens: the four boolean extras are read once,
 * handed to the adapter for its tap, and used to pick the title; the robots come from the server
 * for the signed-in client.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.SelectScotAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.models.RobotResponse;

/**
 * Lists the client's robots. The drawer's boolean extras ("callSettings", "towerSettings",
 * "customerContent", "responsePanel") tell the adapter which screen a tapped robot opens; with
 * none set it opens the LED settings.
 */
public class SelectScotActivity extends BaseActivity {

    RecyclerView scotList;
    TextView title;
    SelectScotAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_scot);
    }

    @Override
    public void setupComponents() {
        scotList = findViewById(R.id.scot_list);
        title = findViewById(R.id.title);

        // Each missing extra reads as false, so a plain start of this screen gives the LED
        // settings.
        boolean callSettings = getIntent().getBooleanExtra("callSettings", false);
        boolean towerSettings = getIntent().getBooleanExtra("towerSettings", false);
        boolean customerContent = getIntent().getBooleanExtra("customerContent", false);
        boolean responsePanel = getIntent().getBooleanExtra("responsePanel", false);

        adapter = new SelectScotAdapter(this);
        // All four flags go to the adapter even when several are true; with towerSettings and
        // callSettings both true, the title below reads Tower Settings.
        adapter.setCallSettings(callSettings);
        adapter.setTowerSettings(towerSettings);
        adapter.setCustomerContent(customerContent);
        adapter.setResponsePanel(responsePanel);

        // Same precedence as the adapter's tap.
        if (responsePanel) title.setText("Response Panel");
        else if (customerContent) title.setText("Customer Content");
        else if (towerSettings) title.setText("Tower Settings");
        else if (callSettings) title.setText("Call Settings");
        else title.setText("LED Settings");

        scotList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        scotList.setAdapter(adapter);

        fetchRobots();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.back_nav).setOnClickListener(v -> finish());
    }

    public void fetchRobots() {
        // The client id comes from the user kept in AppClass.
        int clientId = ((AppClass) getApplication()).getUser().getClientid();
        showLoadingDialog("Fetching Towers");
        // The id is sent as text, e.g. 42 becomes "42"; the listener is typed with RobotResponse,
        // so no cast is needed.
        RobotHandler.getRobotsViaClient("" + clientId, new ApiHandlerListener<RobotResponse>() {
            @Override
            public void onApiResponse(RobotResponse response, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // The adapter gets the robot list out of the response; on error the current
                    // list stays and the message is toasted.
                    adapter.setRobots(response.getRobots());
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }
}
