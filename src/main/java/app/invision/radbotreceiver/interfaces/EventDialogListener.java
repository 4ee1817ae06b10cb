/*
 * Callback that receives an updated CameraEvent along with its list position.
 */
package app.invision.radbotreceiver.interfaces;

import app.invision.radbotreceiver.models.CameraEvent;

public interface EventDialogListener {
    public void onEventUpdated(int eventPosition, CameraEvent eventSelected);
}
