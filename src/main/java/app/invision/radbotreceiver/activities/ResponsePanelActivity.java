/*
 * Shows a robot's response panels in a vertical RecyclerView and opens a config dialog to add or
 * edit one. setupComponents reads the robot id, wires the adapter and loads the list through
 * ResponsePanelHandler, and each successful result replaces the adapter's contents. A static
 * isUpdated flag links visits: a successful load clears it, and onResume reloads only when it
 * finds the flag true.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.ResponsePanelAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ResponsePanelHandler;
import app.invision.radbotreceiver.dialogs.ResponsePanelConfigDialog;
import app.invision.radbotreceiver.models.ResponsePanel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class ResponsePanelActivity extends BaseActivity {

    /**
     * Static, so every instance shares it and it outlives a single activity; this class only ever
     * sets it to false.
     */
    public static boolean isUpdated = false;
    @BindView(R.id.response_panel_content)
    RecyclerView responsePanelContent;
    ResponsePanelAdapter adapter;
    LinearLayoutManager manager;
    int robotID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_panel);
    }

    @Override
    public void setupComponents() {
        // ButterKnife.bind needs the layout already in place, so this must run after
        // setContentView in onCreate.
        ButterKnife.bind(this);

        // Falls back to 0 when the intent has no "id" extra, and that 0 then goes to the handler
        // and to both dialogs.
        robotID = getIntent().getIntExtra("id", 0);

        adapter = new ResponsePanelAdapter(this);
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        responsePanelContent.setLayoutManager(manager);
        responsePanelContent.setAdapter(adapter);

        getResponsePanelSchedules();
    }

    @Override
    public void setupListeners() {

    }

    @OnClick(R.id.back_nav)
    public void onBackNavClicked() {
        finish();
    }

    @OnClick(R.id.add_button)
    public void onAddClicked() {
        // Passes null for the panel, where showEditDialog passes an existing one; both dialogs use
        // the same fragment tag.
        ResponsePanelConfigDialog configDialog = ResponsePanelConfigDialog.instantiateFragment(robotID, null);
        configDialog.show(getSupportFragmentManager(), "Response Config");
    }

    public void getResponsePanelSchedules() {
        ResponsePanelHandler.getResponsePanelSchedules(robotID, new ApiHandlerListener<ArrayList<ResponsePanel>>() {
            @Override
            public void onApiResponse(ArrayList<ResponsePanel> responsePanels, Error error) {
                if (error == null) {
                    // The flag is cleared only on success, so after a failed load it keeps its
                    // value and onResume can try again.
                    isUpdated = false;
                    adapter.setResponsePanels(responsePanels);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }

    public void showEditDialog(ResponsePanel responsePanel) {
        ResponsePanelConfigDialog configDialog = ResponsePanelConfigDialog.instantiateFragment(robotID, responsePanel);
        configDialog.show(getSupportFragmentManager(), "Response Config");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plain returns to this screen keep the list already in the adapter and make no request.
        if (isUpdated) {
            getResponsePanelSchedules();
        }
    }
}
