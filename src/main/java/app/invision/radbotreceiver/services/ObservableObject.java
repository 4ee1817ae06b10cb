package app.invision.radbotreceiver.services;

import java.util.Observable;

/**
 * The app-wide Observable through which services and screens pass events (call disconnects,
 * paging directions) to whoever observes them.
 */
public class ObservableObject extends Observable {
    private static final ObservableObject instance = new ObservableObject();

    public static ObservableObject getInstance() {
        return instance;
    }

    private ObservableObject() {
    }

    public void updateValue(Object data) {
        synchronized (this) {
            setChanged();
            notifyObservers(data);
        }
    }
}
