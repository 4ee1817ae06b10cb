/*
 * Reads the robot from the "id" and "nick" extras, loads its priority list into the adapter behind
 * a loading dialog, and attaches drag handling so moves and drops reach the adapter.
 */
package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.RecyclerTouchHelpers.SimpleItemTouchHelperCallback;
import app.invision.radbotreceiver.adapters.PriorityListAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.PriorityManagement;
import app.invision.radbotreceiver.models.PriorityResponse;

/**
 * One robot's call priorities: guards under the Users, High, Medium and Low headers. A long-press
 * drag reorders them, and the adapter saves the section the guard is dropped in.
 */
public class PriorityActivity extends BaseActivity {

    RecyclerView priorityList;
    TextView title;
    PriorityListAdapter adapter;
    int robotId;
    String robotNick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priority);
    }

    @Override
    public void setupComponents() {
        priorityList = findViewById(R.id.priority_list);
        title = findViewById(R.id.title);
        // With no "id" extra the robot id is 0, and that 0 is what the list request and the
        // adapter get.
        robotId = getIntent().getIntExtra("id", 0);
        // A missing "nick" gives null, which leaves the title empty.
        robotNick = getIntent().getStringExtra("nick");
        title.setText(robotNick);

        adapter = new PriorityListAdapter(this, robotId);
        priorityList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        priorityList.setAdapter(adapter);
        // The callback forwards each move and the final drop to the adapter and keeps header rows
        // from being dragged.
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter)).attachToRecyclerView(priorityList);

        fetchPriorities();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.back_nav).setOnClickListener(v -> finish());
    }

    public void fetchPriorities() {
        // The dialog cannot be cancelled, so the screen is blocked until the reply or the failure
        // arrives.
        showLoadingDialog("Fetching Call Priority");
        PriorityManagement.getPriorityList(robotId, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object data, Error error) {
                dismissLoadingDialog();
                if (error == null) {
                    // On error the list keeps whatever it showed and the message is toasted.
                    adapter.setPriorityData((PriorityResponse) data);
                } else {
                    showToast(error.getMessage());
                }
            }
        });
    }
}
