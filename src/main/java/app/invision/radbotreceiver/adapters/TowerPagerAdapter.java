package app.invision.radbotreceiver.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.invision.radbotreceiver.fragments.TowerFragment;
import app.invision.radbotreceiver.models.DeploymentSpots;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page per deployment spot. Created fragments are also kept by spot name. Pages are removed
 * with their adapter, so a refresh's new adapter makes new pages from the new spots.
 */
public class TowerPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<DeploymentSpots> deploymentSpots;

    /**
     * Keyed by spot name, so two spots with the same name keep only the last fragment created.
     */
    HashMap<String, TowerFragment> towersLocations = new HashMap<>();

    public TowerPagerAdapter(@NonNull FragmentManager fm, ArrayList<DeploymentSpots> deploymentSpots) {
        super(fm);
        this.deploymentSpots = deploymentSpots;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TowerFragment fragment = TowerFragment.instantiateFragment(deploymentSpots.get(position).getRobots(), deploymentSpots.get(position).getSpotName());
        towersLocations.put(deploymentSpots.get(position).getSpotName(), fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return deploymentSpots.size();
    }

    /**
     * Clears the list passed to the constructor, which the caller shares.
     */
    public void clearSpots() {
        deploymentSpots.clear();
        notifyDataSetChanged();
    }

    /**
     * Every page counts as removed on each notifyDataSetChanged, so after clearSpots no old pages
     * stay on screen.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
