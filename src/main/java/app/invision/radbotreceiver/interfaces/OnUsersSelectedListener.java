/*
 * Callback that receives the list of picked SettingsUser objects at once.
 */
package app.invision.radbotreceiver.interfaces;

import app.invision.radbotreceiver.models.SettingsUser;

import java.util.ArrayList;

public interface OnUsersSelectedListener {
    public void onUsersSelected(ArrayList<SettingsUser> pickedUsers);
}
