package app.invision.radbotreceiver.interfaces;

/**
 * Callback that receives the chosen menu, given as a string.
 */
public interface NavigationMenuListener {
    void onMenuSelected(String menuType);
}
