/*
 * Supplies the pages of a tower's detail pager, building each fragment from the tower's id, name,
 * nick, type id and wifi flag. There are five pages, or four when hideControls is set. With
 * hideControls, page 3 shows camera notifications instead of tower controls, and position 4 is
 * never requested. Page 0 is the camera view, and page 1 is a preview whose kind depends on the
 * tower type.
 */
package app.invision.radbotreceiver.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.invision.radbotreceiver.fragments.CameraNotificationFragment;
import app.invision.radbotreceiver.fragments.CameraViewFragment;
import app.invision.radbotreceiver.fragments.LEDPreviewFragment;
import app.invision.radbotreceiver.fragments.RobotStatusFragment;
import app.invision.radbotreceiver.fragments.TowerControlsFragment;
import app.invision.radbotreceiver.fragments.WallyPreviewFragment;

public class TowerDetailsAdapter extends FragmentPagerAdapter {

    String name;
    int id, towerTypeID;
    String towerNick;
    boolean wifiEnabled;
    boolean hideControls = false;

    public TowerDetailsAdapter(@NonNull FragmentManager fm, String name, int id, boolean hideControls, int towerTypeID, String towerNick, boolean wifiEnabled) {
        super(fm);
        this.name = name;
        this.id = id;
        this.hideControls = hideControls;
        this.towerTypeID = towerTypeID;
        this.towerNick = towerNick;
        this.wifiEnabled = wifiEnabled;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Positions map as follows: 0 is the camera view from the final else, 1 is the preview, 2
        // is robot status, 3 is controls or notifications, and 4 is notifications.
        if (position == 2) return RobotStatusFragment.initiateFragent(id, name);
        else if (position == 3) {
            // With controls hidden, the notifications page moves up to position 3, so it still
            // appears within a four-page count.
            if(hideControls) return CameraNotificationFragment.instantiateFragment(id,name);
            else return TowerControlsFragment.initiateFragment(id);
        }
        else if (position == 4) return CameraNotificationFragment.instantiateFragment(id, name);
        else if (position == 1) {
            // Tower type 2 gets the Wally preview keyed by id; every other type gets the LED
            // preview keyed by name.
            if(towerTypeID == 2) return WallyPreviewFragment.instantiateFragment(id);
            else return LEDPreviewFragment.instanttiateFragment(name);
        }
        else return CameraViewFragment.instantiateFragment(name, id, towerTypeID, towerNick, wifiEnabled);
    }

    @Override
    public int getCount() {
        // Example: with hideControls true, the pager asks only for positions 0 to 3, so
        // notifications appear once, at 3.
        if(hideControls) return 4;
        else return 5;
    }
}
