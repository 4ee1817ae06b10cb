/*
 * Shows one tower's details as a pager of pages under a tab strip. initiateFragment stores the
 * tower's name, nickname, id, type id and wifi flag, and onCreate reloads them from the arguments.
 * onCreateView inflates the layout and runs setupComponents, which binds views, builds the tab
 * titles, picks the adapter's boolean flag from the user's tower access and links pager and tabs.
 * populateTabs then gives every tab a custom title view and appends a last tab that takes all
 * touches. The host is cast to TowerStatusActivity, so the fragment must live in that activity.
 */
package app.invision.radbotreceiver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.invision.radbotreceiver.AppClass;
import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.activities.TowerStatusActivity;
import app.invision.radbotreceiver.adapters.TowerDetailsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

public class TowerDetailsFragment extends BaseFragment {
    @BindView(R.id.detail_tab)
    TabLayout detailsTab;
    @BindView(R.id.detail_pager)
    ViewPager detailsPager;
    TowerDetailsAdapter adapter;
    String name, nickName;
    int id, towerTypeId;
    boolean wifiEnabled;
    String[] tabTitles;
    /**
     * Host activity, set in setupComponents; onResume uses it, so onCreateView must have run
     * first.
     */
    TowerStatusActivity activity;
    View mRootView;
    AppClass application;

    /**
     * Values are set straight on fields and kept in the arguments bundle too, which the system keeps
     * when it recreates the fragment; onCreate reads them back into the fields.
     */
    public static Fragment initiateFragment(String name, String nickName, int id, int towerTypeId, boolean wifiEnabled) {
        TowerDetailsFragment f = new TowerDetailsFragment();
        f.name = name;
        f.id = id;
        f.nickName = nickName;
        f.towerTypeId = towerTypeId;
        f.wifiEnabled = wifiEnabled;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("id", id);
        args.putString("nickName", nickName);
        args.putInt("towerTypeId", towerTypeId);
        args.putBoolean("wifiEnabled", wifiEnabled);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the five values back under the keys initiateFragment wrote, so this fragment needs
        // the arguments bundle that factory sets.
        name = getArguments().getString("name");
        id = getArguments().getInt("id");
        nickName = getArguments().getString("nickName");
        towerTypeId = getArguments().getInt("towerTypeId");
        wifiEnabled = getArguments().getBoolean("wifiEnabled");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tower_details, null, false);
        setupComponents(mRootView);
        return mRootView;
    }

    @Override
    public void setupComponents(View rootView) {
        ButterKnife.bind(this, rootView);
        // Five titles, one per page in page order; index 0 is overwritten with the nickname just
        // below, so "RAD 13" is never what appears.
        tabTitles = new String[]{"RAD 13", getString(R.string.led_preview), getString(R.string.scot_status), getString(R.string.tower_control), getString(R.string.camera_notifications)};
        tabTitles[0] = nickName;

        // Only for tower type 2, the second title reads "Wally Preview" in place of the LED
        // preview string.
        if (towerTypeId == 2) {
            tabTitles[1] = "Wally Preview";
        }
        activity = (TowerStatusActivity) getActivity();
        application = (AppClass) activity.getApplication();

        // The fourth adapter argument is true when the user's tower access is null or equals
        // "none", and false for any other value; the null test comes first so equals is never
        // called on null.
        if (application.getUser().getTowerAccess() == null) {
            adapter = new TowerDetailsAdapter(getChildFragmentManager(), name, id, true, towerTypeId, nickName, wifiEnabled);
        } else if (application.getUser().getTowerAccess().equals("none")) {
            adapter = new TowerDetailsAdapter(getChildFragmentManager(), name, id, true, towerTypeId, nickName, wifiEnabled);
        } else {
            adapter = new TowerDetailsAdapter(getChildFragmentManager(), name, id, false, towerTypeId, nickName, wifiEnabled);
        }

        // A limit of 5 keeps all pages alive off screen, so switching tabs does not rebuild them.
        detailsPager.setOffscreenPageLimit(5);
        detailsPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page; populateTabs relies on those tabs,
        // so it has to run after this.
        detailsTab.setupWithViewPager(detailsPager);

        populateTabs();
    }

    @Override
    public void setupListeners(View root) {

    }

    public void onResume() {
        super.onResume();
        // Hides the host's options whenever this fragment comes to the front;
        // TowerStatusFragment.onResume shows them again.
        activity.hideOptions();
    }

    /**
     * Uses the same access test as setupComponents: null or "none" access puts the camera
     * notifications string in the fourth title, while any other access keeps the tower control
     * string there.
     */
    public void populateTabs() {
        if (application.getUser().getTowerAccess() != null) {
            if (application.getUser().getTowerAccess().equals("none")) {
                tabTitles[3] = getActivity().getString(R.string.camera_notifications);
            }
        } else {
            tabTitles[3] = getActivity().getString(R.string.camera_notifications);
        }

        // Tab i takes tabTitles[i], so the adapter must give at most five pages or this loop runs
        // past the array.
        for (int i = 0; i < detailsTab.getTabCount(); i++) {
            TabLayout.Tab myTab = detailsTab.getTabAt(i);
            View view = getLayoutInflater().inflate(R.layout.item_tab_grey, null, false);
            TextView tabTitle = view.findViewById(R.id.tab_title);
            tabTitle.setText(tabTitles[i]);
            myTab.setCustomView(view);
        }

        // Trailing empty tab that swallows touches
        TabLayout.Tab tab = detailsTab.newTab();
        View view = getLayoutInflater().inflate(R.layout.item_tab_grey, null, false);
        TextView tabTitle = view.findViewById(R.id.tab_title);
        tabTitle.setText("");
        detailsTab.addTab(tab);

        // Child 0 of the TabLayout is taken to be the row of tab views; the tab just added is its
        // last child, and returning true consumes every touch on it, so it cannot be selected by
        // tapping.
        LinearLayout tabStrip = ((LinearLayout) detailsTab.getChildAt(0));
        tabStrip.getChildAt(tabStrip.getChildCount() - 1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }
}
