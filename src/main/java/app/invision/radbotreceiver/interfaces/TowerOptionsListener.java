/*
 * Callback that receives the chosen TowerOption objects as one list.
 */
package app.invision.radbotreceiver.interfaces;

import app.invision.radbotreceiver.models.TowerOption;

import java.util.ArrayList;

public interface TowerOptionsListener {
    public void onTowerOptionsSelected(ArrayList<TowerOption> options);
}
