/*
 * Callback that hands the chosen DialogFilterSelection to whoever listens for it.
 */
package app.invision.radbotreceiver.interfaces;

import app.invision.radbotreceiver.models.DialogFilterSelection;

public interface FilterDialogSelectionListener {
    public void onFiltersSelected(DialogFilterSelection dialogFilterSelection);
}
