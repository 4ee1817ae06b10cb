/*
 * Lists the alerts of one robot, chosen by robotId, loading them page by page and adding new ones
 * as they are broadcast. getAlerts asks NotificationsHandler for page pageNumber of itemsPerPage
 * alerts for that robot; a non-empty answer is appended and only then is pageNumber raised, so an
 * empty or failed page is asked for again on the next scroll. Each successful load and each
 * matching broadcast alert calls visitNotifications for the robot. The receiver is registered in
 * onResume and dropped in onPause, and the view is inflated once and kept in mView.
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
import app.invision.radbotreceiver.adapters.RobotsAlertAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.NotificationsHandler;
import app.invision.radbotreceiver.models.Alert;
import app.invision.radbotreceiver.models.AlertRobots;
import app.invision.radbotreceiver.utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AlertsListFragment extends BaseFragment {

    @BindView(R.id.alerts)
    RecyclerView alertsRecycler;

    LinearLayoutManager manager;
    RobotsAlertAdapter adapter;
    RecyclerView.OnScrollListener scrollListener;
    View mView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Next page to ask for; starts at 1 and is never reset, only raised after a page with alerts
     * arrives.
     */
    int pageNumber = 1;
    int itemsPerPage = 15;
    /**
     * Set by instantiateFragment and read back from the arguments in setupComponents.
     */
    int robotId;

    /**
     * True while a request is out; the scroll listener sends none then.
     */
    boolean isLoading=false;
    /**
     * The adapter is created here with the given context, so it exists before any view is built.
     * robotId is kept in the arguments too; a fragment the system recreates reads it from there and
     * makes its adapter in setupComponents.
     */
    public static AlertsListFragment instantiateFragment(Context context, ArrayList<Alert> alerts, int robotId) {
        AlertsListFragment fragment = new AlertsListFragment();
        fragment.adapter=new RobotsAlertAdapter(context);
        fragment.robotId=robotId;
        Bundle args=new Bundle();
        args.putInt("robotId",robotId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept after the first inflation, so the loaded items and pageNumber survive the view
        // being asked for again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_alerts, null, false);
            setupComponents(mView);
            setupListeners(mView);
        }
        return mView;


    }


    @Override
    public void setupComponents(View v) {
        ButterKnife.bind(this, mView);
        // getArguments returns null when no arguments were set, so a fragment built without
        // instantiateFragment throws NullPointerException here.
        robotId=getArguments().getInt("robotId");
        if(adapter==null) adapter=new RobotsAlertAdapter(getActivity());
        title.setText(R.string.alert);
        mView.findViewById(R.id.back_nav).setVisibility(View.INVISIBLE);

        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        alertsRecycler.setAdapter(adapter);
        alertsRecycler.setLayoutManager(manager);
        // First load; the adapter is only ever appended to, so nothing is cleared before it.
        getAlerts();


    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter=new IntentFilter();
        filter.addAction("app.invision.rad.alert");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(getActivity(), mBroadCastReciever, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered again in onResume, so alerts are added and visited only while the list is
        // shown.
        getActivity().unregisterReceiver(mBroadCastReciever);
    }

    @Override
    public void setupListeners(View view) {

        //loads the next page of the robot's alerts when the list is scrolled to its end

        scrollListener = new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalCount = manager.getItemCount();
                totalCount = manager.getItemCount();

                int visibleCount = manager.findLastVisibleItemPosition();
                // Last visible position plus one is the number of items up to the bottom of the
                // screen. Example: 15 items with position 14 showing gives 15 ≥ 15, so another
                // page is asked for.
                visibleCount = visibleCount + 1;
                Log.d("count", "visible count: " + visibleCount + "totalCount" + totalCount);

                Log.d("scrolled", "scrolled");
                if(!isLoading) {


                    // An empty list passes too: findLastVisibleItemPosition gives -1 there, so 0 ≥
                    // 0 and a load starts.
                    if (visibleCount >= totalCount) {


                        getAlerts();

                    }
                }

            }
        };

        alertsRecycler.addOnScrollListener(scrollListener);

    }

    public void getAlerts() {

        isLoading=true;

        NotificationsHandler.getNotificationsByRobotId(robotId,itemsPerPage,pageNumber, new ApiHandlerListener() {
            @Override
            public void onApiResponse(Object response, Error error) {

                isLoading=false;


                if (error == null) {


                    // The robot's notifications are marked visited on every successful answer, an
                    // empty one included.
                    NotificationsHandler.visitNotifications(robotId);
                    ArrayList<AlertRobots> robots = (ArrayList<AlertRobots>) response;



                    // Only the first element of the response is read, as the entry for robotId.
                    if(robots.size()>0) {
                        AlertRobots robot = robots.get(0);

                        if (robot.getData().size() > 0) {

                            adapter.appendAlerts(robot.getData());
                            // Raised only once alerts were appended, so an empty page is requested
                            // again with the same number.
                            pageNumber++;


                        }

                    }

                } else {

                    // A failure is only logged; pageNumber is unchanged, so the same page is asked
                    // for on the next scroll.
                    Log.d("robot alerts",""+error.getMessage());


                }


            }
        });


    }

    private BroadcastReceiver mBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("data");
            Log.d("event Recieved", "" + data);
            Alert alert = AppUtils.parseAlert(data);

            // Broadcasts that don't parse or that belong to another robot are ignored.
            if (alert != null&&alert.getRobotID()==robotId) {
                adapter.appendNewAlert(alert);
                NotificationsHandler.visitNotifications(robotId);

            }

        }
    };
}
