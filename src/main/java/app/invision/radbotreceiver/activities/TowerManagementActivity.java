/*
 * Lists the signed-in client's guards: the list is built empty, then filled by fetchGuards while a
 * loading dialog blocks the screen; on error the list stays as it was and the message is toasted.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.UserAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.MemberHandler;
import app.invision.radbotreceiver.models.Guard;

import java.util.ArrayList;

/**
 * The client's guards. A row opens RobotAssignListActivity, where the guard's robots and
 * locations are assigned.
 */
public class TowerManagementActivity extends BaseActivity {

    RecyclerView userList;
    TextView title;
    UserAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tower_management);
    }

    @Override
    public void setupComponents() {
        userList = findViewById(R.id.user_list);
        title = findViewById(R.id.title);
        title.setText("Tower Management");

        // The adapter starts empty; setGuards fills it when the reply comes.
        adapter = new UserAdapter(this);
        userList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        userList.setAdapter(adapter);

        // Runs inside setContentView from onCreate, after the adapter is attached, so the reply
        // has a list to fill.
        fetchGuards();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.back_nav).setOnClickListener(v -> finish());
    }

    public void fetchGuards() {
        // getMembersList names its parameter towerId, but GetMembers takes the client id.
        int clientId = ((AppClass) getApplication()).getUser().getClientid();
        // The dialog cannot be cancelled and is dismissed on either outcome in the callback.
        showLoadingDialog("Fetching Users");
        MemberHandler.getMembersList(clientId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // The untyped listener gets an Object, cast here to the list of guards the
                    // request returns.
                    adapter.setGuards((ArrayList<Guard>) data);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }
}
