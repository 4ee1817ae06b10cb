/*
 * Lists the robots of one location in a vertical RecyclerView and reports human detections for
 * them. instantiateFragment hands in the robot list and the location name. onCreateView inflates
 * the layout, and setupComponents binds the recycler, fills the adapter and registers a receiver
 * for "human_detection" broadcasts. A broadcast whose "spot" extra equals the location name is
 * passed to the adapter with its robot and image ids. onDestroyView unregisters the receiver, so
 * each view has exactly one registration.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.adapters.TowerStatusAdapter;
import app.invision.radbotreceiver.models.Robot;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class TowerFragment extends BaseFragment {
    ArrayList<Robot> robots = new ArrayList<>();
    @BindView(R.id.status_recycler)
    RecyclerView statusRecycler;
    TowerStatusAdapter adapter;
    LinearLayoutManager manager;
    View rootView;
    String locationName;

    /**
     * Values are kept only in fields and no arguments bundle is set, so an instance the system
     * recreates on its own starts with an empty list and a null location name.
     */
    public static TowerFragment instantiateFragment(ArrayList<Robot> robots, String name) {
        TowerFragment f = new TowerFragment();
        f.robots = robots;
        f.locationName = name;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tower_status, null, false);
        setupComponents(rootView);
        return rootView;
    }

    @Override
    public void setupComponents(View rootView) {
        ButterKnife.bind(this, rootView);

        adapter = new TowerStatusAdapter(getActivity());
        statusRecycler.setAdapter(adapter);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        statusRecycler.setLayoutManager(manager);
        // The adapter is built on the list passed to instantiateFragment, not on a copy made here.
        adapter.setRobots(robots);

        IntentFilter filter = new IntentFilter();
        filter.addAction("human_detection");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(getActivity(), myBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void setupListeners(View root) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in setupComponents, which each new view makes again.
        getActivity().unregisterReceiver(myBroadcastReceiver);
    }

    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String locationname = intent.getStringExtra("spot");
                // A missing id or imageid extra reads as 0.
                int robotid = intent.getIntExtra("id", 0);
                int imageid = intent.getIntExtra("imageid", 0);
                // Comparing from the stored name means a null spot extra simply fails the match; a
                // null stored name throws instead, and the catch below drops that broadcast.
                if (locationName.equals(locationname)) {
                    adapter.notifyHumanDetection(robotid, imageid);
                }
            } catch (Exception e) {
                // Any failure here, including one in the adapter, is printed and that broadcast is
                // ignored, so onReceive never throws.
                e.printStackTrace();
            }
        }
    };

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("fraggy", "created");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fraggy", "resumed");
    }

}
