/*
 * Supplies the two pages of a response-panel configuration pager, passing the same dialog to both
 * page fragments.
 */
package app.invision.radbotreceiver.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.invision.radbotreceiver.dialogs.ResponsePanelConfigDialog;
import app.invision.radbotreceiver.fragments.AddResponsePanelScheduleFragment;
import app.invision.radbotreceiver.fragments.ResponsePanelConfigFragment;

public class ResponsePanelConfigAdapter extends FragmentPagerAdapter {
    int robotId;
    ResponsePanelConfigDialog dialog;


    public ResponsePanelConfigAdapter(FragmentManager fm,int robotId,ResponsePanelConfigDialog dialog) {
        super(fm);
        this.robotId = robotId;
        this.dialog = dialog;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the add-schedule page for robotId; any other position, which with a count
        // of 2 means 1, is the config page.
        return (position == 0)? AddResponsePanelScheduleFragment.instantiateFragment(robotId,dialog):ResponsePanelConfigFragment.instantiateFragment(dialog);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
