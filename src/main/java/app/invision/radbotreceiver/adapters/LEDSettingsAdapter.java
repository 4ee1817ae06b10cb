/*
 * Pager adapter with four pages, each a LEDSettingsFragment built for one camera's LEDModel from
 * the list given to the constructor. getItem keeps every fragment it creates in fragments.
 * getFragmentsData then gathers each kept fragment's getData result in the order the fragments
 * were created.
 */
package app.invision.radbotreceiver.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.invision.radbotreceiver.fragments.LEDSettingsFragment;
import app.invision.radbotreceiver.models.LEDModel;

import java.util.ArrayList;

public class LEDSettingsAdapter extends FragmentPagerAdapter {

    ArrayList<LEDModel> ledModels=new ArrayList<>();
    ArrayList<LEDSettingsFragment> fragments=new ArrayList<>();

    public LEDSettingsAdapter(FragmentManager fm, ArrayList<LEDModel> ledModels) {
        super(fm);
        this.ledModels=ledModels;
    }

    @Override
    public Fragment getItem(int i) {
        // Page order is front, left, back, right; any index above 2 gets the right camera.
        if(i==0) {
            LEDSettingsFragment fragment= LEDSettingsFragment.instantiateFragment(getRelatedLEDModel("front"));
            // Each call appends, so fragments holds one entry per getItem call, in call order
            // rather than page order.
            fragments.add(fragment);
            return fragment;
        }
        else if(i==1) {
            LEDSettingsFragment fragment= LEDSettingsFragment.instantiateFragment(getRelatedLEDModel("left"));
            fragments.add(fragment);
            return fragment;
        }
        else if(i==2) {
            LEDSettingsFragment fragment= LEDSettingsFragment.instantiateFragment(getRelatedLEDModel("back"));
            fragments.add(fragment);
            return fragment;
        }
        else {
            LEDSettingsFragment fragment= LEDSettingsFragment.instantiateFragment(getRelatedLEDModel("right"));
            fragments.add(fragment);
            return fragment;
        }
    }
    /**
     * Returns the first model whose camera equals position exactly (case-sensitive), or null if
     * none does; that null is passed on to instantiateFragment.
     */
    public LEDModel getRelatedLEDModel(String position){
        for(LEDModel model:ledModels){
            if(model.getCamera().equals(position)){
                return  model;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
    /**
     * Builds a new list, leaving the adapter's ledModels untouched.
     */
    public ArrayList<LEDModel> getFragmentsData(){
        ArrayList<LEDModel> ledModels=new ArrayList<>();
        for(LEDSettingsFragment fragment:fragments){
            ledModels.add(fragment.getData());
        }
        return ledModels;
    }
}
