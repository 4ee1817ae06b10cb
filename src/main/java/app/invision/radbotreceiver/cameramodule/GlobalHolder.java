package app.invision.radbotreceiver.cameramodule;

/**
 * Hands the PickerManager of the picture being picked from the screen that asked for it to
 * TempActivity, which Android creates on its own.
 */
public class GlobalHolder {
    private static GlobalHolder instance;
    private PickerManager pickerManager;

    public static GlobalHolder getInstance() {
        if (instance == null) {
            instance = new GlobalHolder();
        }
        return instance;
    }

    public PickerManager getPickerManager() {
        return pickerManager;
    }

    public void setPickerManager(PickerManager pickerManager) {
        this.pickerManager = pickerManager;
    }
}
