/*
 * Callback told, as a Boolean, whether the map is now shown.
 */
package app.invision.radbotreceiver.interfaces;

public interface MapToggleListener {
    public void onMapToggled(Boolean isMapVisible);
}
