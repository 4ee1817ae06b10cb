/*
 * Shows a client's deployment spots as tabbed pages above a collapsible map of their robots.
 * onCreateView binds views, then builds the pager from spots already held or requests them from
 * RobotHandler with the user's client id, and starts loading the map. Spots and map can arrive in
 * either order: initPagerBasedOnData and onMapReady both call populateMarkers, which does nothing
 * until the map exists. While resumed, the fragment follows the host activity's map toggle and a
 * "refresh" broadcast that reloads the spots. The host must be a TowerStatusActivity.
 */
package app.invision.radbotreceiver.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.adapters.TowerPagerAdapter;
import app.invision.radbotreceiver.api.ApiHandlerListener;
import app.invision.radbotreceiver.api.RobotHandler;
import app.invision.radbotreceiver.interfaces.MapToggleListener;
import app.invision.radbotreceiver.models.DeploymentSpots;
import app.invision.radbotreceiver.models.Robot;
import app.invision.radbotreceiver.models.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableWeightLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class TowerStatusFragment extends BaseFragment implements MapToggleListener, OnMapReadyCallback, Observer {
    @BindView(R.id.status_tab)
    TabLayout statusTab;
    @BindView(R.id.status_pager)
    ViewPager statusPager;
    @BindView(R.id.map_layout)
    ExpandableWeightLayout mapLayout;
    @BindView(R.id.pager_container)
    ExpandableWeightLayout pagerContainer;
    @BindView(R.id.full_screen)
    ImageView fullScreen;
    @BindView(R.id.map)
    MapView mapView;
    TowerPagerAdapter adapter;
    /**
     * Null until the first successful request; it outlives the view, so a rebuilt view reuses the
     * list without a new request.
     */
    ArrayList<DeploymentSpots> deploymentSpots;
    TowerStatusActivity activity;
    User user;
    /**
     * Last value reported by onMapToggled; onResume collapses the map unless this is true.
     */
    boolean mapVisible = false;
    AppClass application;
    View rootView;
    /**
     * Set by onMapReady and cleared in onDestroyView; populateMarkers draws only while it is
     * non-null.
     */
    private GoogleMap mMap;

    boolean restoredFrombackStack = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoredFrombackStack = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tower, null, false);
        setupComponents(rootView);
        // MapView needs the lifecycle forwarded to it: onCreate here, and onResume, onPause,
        // onDestroy and onLowMemory in the matching callbacks below.
        mapView.onCreate(savedInstanceState);
        initMap();
        return rootView;
    }

    @Override
    public void setupComponents(View rootView) {
        ButterKnife.bind(this, rootView);
        activity = (TowerStatusActivity) getActivity();
        application = (AppClass) getActivity().getApplication();
        user = application.getUser();
        // An empty list counts as no data and is requested again.
        if (deploymentSpots != null && !deploymentSpots.isEmpty()) {
            initPagerBasedOnData();
        } else {
            getDeploymentSpots();
        }
    }

    @Override
    public void setupListeners(View root) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    private BroadcastReceiver mBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh requests the spots again and calls clearSpots on the current adapter, if
            // one exists; the response then builds a new adapter through initPagerBasedOnData.
            getDeploymentSpots();
            if (adapter != null) {
                adapter.clearSpots();
            }
        }
    };

    public void onResume() {
        super.onResume();
        mapView.onResume();
        activity.addToggleListener(this);
        activity.showOptions();

        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        // Registered here and unregistered in onPause, so refreshes are handled only while
        // resumed; NOT_EXPORTED limits them to broadcasts from this app.
        ContextCompat.registerReceiver(getActivity(), mBroadCastReciever, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        final Handler handler = new Handler();

        // After 5 ms the map is collapsed unless the last toggle left it open (mapVisible true).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mapVisible)
                    mapLayout.setExpanded(false);
            }
        }, 5);
    }


    /**
     * Tab i is titled from deploymentSpots.get(i), so the tabs and the spot list must keep the
     * same order and count, as they do when both come from PopulateData.
     */
    public void populateTabs() {
        for (int i = 0; i < statusTab.getTabCount(); i++) {
            TabLayout.Tab tab = statusTab.getTabAt(i);
            View view = getLayoutInflater().inflate(R.layout.tab_item, null, false);
            TextView tabTitle = view.findViewById(R.id.tab_title);
            tabTitle.setText(deploymentSpots.get(i).getSpotName());
            tab.setCustomView(view);
        }

        // Trailing empty tab that swallows touches
        TabLayout.Tab tab = statusTab.newTab();
        View view = getLayoutInflater().inflate(R.layout.item_tab_grey, null, false);
        TextView tabTitle = view.findViewById(R.id.tab_title);
        tabTitle.setText("");
        statusTab.addTab(tab);

        // Child 0 of the TabLayout is taken to be the row of tab views; its last child is the tab
        // just added, and returning true consumes every touch so that tab cannot be selected.
        LinearLayout tabStrip = ((LinearLayout) statusTab.getChildAt(0));
        tabStrip.getChildAt(tabStrip.getChildCount() - 1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Each addition made in onResume, the toggle listener and the receiver, is removed here,
        // so every resume registers them anew exactly once.
        activity.removeToggleListener(this);
        getActivity().unregisterReceiver(mBroadCastReciever);
    }

    @Override
    public void onMapToggled(Boolean isMapVisible) {
        Log.d("fragment", "catched");
        // The pager area is expanded first, so the pages are visible after any map toggle, even if
        // the full-screen button had collapsed them.
        if (!pagerContainer.isExpanded()) {
            pagerContainer.expand();
        }
        mapVisible = isMapVisible;
        // The map layout is flipped from its current state; isMapVisible is only stored for
        // onResume's collapse check.
        mapLayout.toggle();
    }


    private void initMap() {
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Spots that arrived before the map get their markers now.
        if (deploymentSpots != null) {
            populateMarkers();
        }
    }

    public void getDeploymentSpots() {
        // The dialog is closed in the response callback on both success and error.
        activity.showLoadingDialog("Getting Tower Spots");
        if (user != null) {
            // The numeric client id is turned into a string by appending it to an empty string.
            RobotHandler.getDeploymentSpots(user.getClientid() + "", new ApiHandlerListener() {
                @Override
                public void onApiResponse(Object result, Error e) {
                    activity.dismissLoadingDialog();
                    if (e == null) {
                        // The result is cast unchecked to the spot list, and the whole list is
                        // replaced on each response.
                        deploymentSpots = (ArrayList<DeploymentSpots>) result;
                        initPagerBasedOnData();
                    } else {
                        activity.showToast(e.getMessage());
                    }
                }
            });
        }
    }

    private void initPagerBasedOnData() {
        // The limit equals the spot count, so every page stays alive off screen; for example, 4
        // spots give a limit of 4.
        statusPager.setOffscreenPageLimit(deploymentSpots.size());
        PopulateData();
        populateMarkers();
    }

    public void PopulateData() {
        // Every call builds a new adapter on the child fragment manager, and setupWithViewPager
        // rebuilds the tabs, which populateTabs then titles and extends.
        adapter = new TowerPagerAdapter(getChildFragmentManager(), deploymentSpots);
        statusPager.setAdapter(adapter);
        statusTab.setupWithViewPager(statusPager);
        adapter.notifyDataSetChanged();
        populateTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        restoredFrombackStack = true;
        // The map belonged to the view that goes; the next view's onMapReady brings its own.
        mMap = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed together with the fragment, matching the onCreate call made in
        // onCreateView.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @OnClick(R.id.full_screen)
    public void onFullScreenClicked() {
        // Collapses or expands only the pager area; onMapToggled expands it again whenever the map
        // is toggled.
        pagerContainer.toggle();
    }

    /**
     * Waits for onMapReady to set mMap, which calls it again. Existing markers are cleared first,
     * so calling it again does not duplicate them.
     */
    public void populateMarkers() {
        if (mMap == null) {
            return;
        }
        mMap.clear();
        for (DeploymentSpots deployment : deploymentSpots) {
            for (Robot robot : deployment.getRobots()) {
                // A robot whose latitude or longitude is exactly 0 is treated as having no
                // position and gets no marker.
                if (robot.getLatitude() != 0 && robot.getLongitude() != 0) {
                    LatLng latLng = new LatLng(robot.getLatitude(), robot.getLongitude());
                    MarkerOptions marker = new MarkerOptions().position(latLng).title(robot.getRobotNick());
                    marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.tower));
                    // The camera moves to a spot's last robot at zoom 12 when that robot has a
                    // position. Spots are walked in order, so the last such robot overall decides
                    // the final view: with spots A[r1,r2] and B[r3] all placed, the camera goes to
                    // r2 and then to r3.
                    if (deployment.getRobots().indexOf(robot) == deployment.getRobots().size() - 1) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                    }
                    mMap.addMarker(marker);
                }
            }
        }
    }
}
