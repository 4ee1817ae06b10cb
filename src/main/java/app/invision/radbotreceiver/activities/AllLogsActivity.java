package app.invision.radbotreceiver.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.AllLogsAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.ProfileHandler;
import app.invision.radbotreceiver.models.CallLogsdata;

/**
 * The drawer's "Call logs": the client's calls in pages of PAGE_SIZE, the next page loaded when the
 * list is scrolled to its end. A row with a recording opens it in VideoViewActivity.
 */
public class AllLogsActivity extends BaseActivity {

    RecyclerView logsRecycler;
    LinearLayoutManager manager;
    AllLogsAdapter adapter;
    int PAGE_SIZE = 15;
    int pageNumber = 1;
    int totalResponseCount = 0;
    boolean isLoading = false;
    int clientId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_logs);
    }

    @Override
    public void setupComponents() {
        clientId = ((AppClass) getApplication()).getUser().getClientid();
        logsRecycler = findViewById(R.id.logs_recycler);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new AllLogsAdapter(this);
        logsRecycler.setLayoutManager(manager);
        logsRecycler.setAdapter(adapter);
        fetchCallLogs();
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.back_nav).setOnClickListener(v -> finish());
        logsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalCount = manager.getItemCount();
                int lastVisible = manager.findLastVisibleItemPosition();
                // Every row the server counts is listed: no page is left to load.
                if (isLoading || totalCount == 0 || totalCount >= totalResponseCount) return;
                if (lastVisible + 1 >= totalCount) {
                    pageNumber++;
                    fetchCallLogs();
                }
            }
        });
    }

    public void fetchCallLogs() {
        isLoading = true;
        // getCallLogs passes its three numbers on, in order, as clientId, pageNumber and itemPerPage.
        ProfileHandler.getCallLogs(clientId, pageNumber, PAGE_SIZE, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                isLoading = false;
                if (error == null) {
                    CallLogsdata data = (CallLogsdata) response;
                    totalResponseCount = data.getCount();
                    if (pageNumber == 1) {
                        adapter.setCallLogs(data.getCallLogs());
                    } else {
                        adapter.updateCallLogs(data.getCallLogs());
                    }
                } else {
                    Log.d("Call Logs", "Error " + error.getMessage());
                    // The failed page is asked for again on the next scroll to the end.
                    if (pageNumber > 1) pageNumber--;
                    showToast(error.getMessage());
                }
            }
        });
    }
}
