/*
 * Shows a paged list of robot alerts in a RecyclerView and keeps it current from in-app
 * broadcasts. The view is inflated once and kept in mView, so setup, the first request and the
 * receiver registration happen only the first time onCreateView runs for an instance.
 * getNotifications asks NotificationsHandler for page pageNumber of PAGE_SIZE items; page 1
 * replaces the adapter contents and later pages are appended. The scroll listener raises
 * pageNumber and calls getNotifications when the end of the list is on screen, and isLoading stops
 * a second request from starting before the first one answers. Each broadcast alert is parsed and
 * handed to the adapter to merge into the robots already listed.
 */
package app.invision.radbotreceiver.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.adapters.AlertAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.NotificationsHandler;
import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.AlertRobots;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AlertsFragment extends BaseFragment {


    @BindView(R.id.alerts)
    RecyclerView alertsRecycler;

    LinearLayoutManager manager;
    AlertAdapter adapter;
    RecyclerView.OnScrollListener scrollListener;
    View mView;
    /**
     * Cast from getActivity in setupComponents, so the host must be a TowerStatusActivity or that
     * cast throws ClassCastException.
     */
    TowerStatusActivity activity;
    int totalCount;
    /**
     * Items asked for per request, and also the least number of loaded items before scrolling will
     * ask for another page.
     */
    int PAGE_SIZE = 15;
    int totalResponseCount = 0;
    /**
     * 1-based; the callback treats page 1 as a replace and any higher page as an append.
     */
    int pageNumber = 1;
    boolean isLastPage = false;
    @BindView(R.id.title)
    TextView title;
    /**
     * True from the moment a request is sent until its callback runs, on success or error.
     */
    boolean isLoading = false;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reusing mView keeps the adapter, its items and the current page when the fragment's view
        // is asked for again, for example on returning from the back stack.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_alerts, null, false);
            setupComponents(mView);
            setupListeners(mView);
        }
        return mView;


    }


    @Override
    public void setupComponents(View v) {
        activity = ((TowerStatusActivity) getActivity());
        // Binding has to come before title and alertsRecycler are used, as both stay null until
        // then.
        ButterKnife.bind(this, mView);
        title.setText(R.string.alert);
        mView.findViewById(R.id.back_nav).setVisibility(View.INVISIBLE);

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new AlertAdapter(getActivity());
        alertsRecycler.setLayoutManager(manager);
        alertsRecycler.setAdapter(adapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("app.invision.rad.alert");
        // Registered once, as the kept list is, with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from inside this app arrive. It is unregistered in onDestroy, not onPause, so the list
        // keeps up while another screen is on top of it.
        ContextCompat.registerReceiver(activity, mBroadCastReciever, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // First request, with pageNumber still 1, so its answer fills the adapter.
        getNotifications();
    }

    @Override
    public void setupListeners(View view) {


        //loads the next page of alerts when the list is scrolled to its end

        scrollListener = new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int visibleCount = manager.getChildCount();
                totalCount = manager.getItemCount();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();

                if (totalCount == totalResponseCount) {

                    isLastPage = true;

                }

                if (!isLoading && !isLastPage) {
                    // Example: with 15 items loaded, 6 children visible and the first at position
                    // 9, 6 + 9 = 15 ≥ 15 and 15 ≥ PAGE_SIZE, so page 2 is asked for. With fewer
                    // than 15 items loaded, no further page is requested.
                    if ((visibleCount + firstVisibleItem) >= totalCount
                            && firstVisibleItem >= 0
                            && totalCount >= PAGE_SIZE) {

                        // Raised before the request, so the callback sees a page above 1 and
                        // appends.
                        pageNumber++;
                        getNotifications();


                    }
                }

            }
        };

        alertsRecycler.addOnScrollListener(scrollListener);
    }

    public void getNotifications() {
        // Set before the call so a scroll during the request does not send another one.
        isLoading=true;
        NotificationsHandler.getNotifications(pageNumber, PAGE_SIZE, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {
                // Cleared first, on error as well, so paging can go on.
                isLoading=false;
                if (error == null) {
                    ArrayList<AlertRobots> alerts = (ArrayList<AlertRobots>) response;
                    // Later pages are appended to the robots already listed.
                    if (pageNumber == 1) adapter.setAlerts(alerts);
                    else adapter.appendAlerts(alerts);

                } else {
                    // The failed page is asked for again on the next scroll.
                    if (pageNumber > 1) pageNumber--;
                    activity.showToast(error.getMessage());
                }

            }
        });
    }

    private BroadcastReceiver mBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The alert arrives as the string extra "data"; when AppUtils.parseAlert returns null
            // the broadcast is dropped.
            String data = intent.getStringExtra("data");
            Log.d("event Recieved", "" + data);
            Alert alert = AppUtils.parseAlert(data);
            if (alert != null) {
                adapter.updateRobotAlerts(alert);
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, telling the host to hide its options and to load its own alerts.
        activity.hideOptions();
        activity.getAlerts();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupComponents; both use the same activity.
        activity.unregisterReceiver(mBroadCastReciever);
    }
}
