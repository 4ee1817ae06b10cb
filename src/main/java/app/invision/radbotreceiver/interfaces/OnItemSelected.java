package app.invision.radbotreceiver.interfaces;

/**
 * Callback for a chosen colour, passed as an Integer RGB value.
 */
public interface OnItemSelected {
    public void onColorSelected(Integer colorRGB);
}
