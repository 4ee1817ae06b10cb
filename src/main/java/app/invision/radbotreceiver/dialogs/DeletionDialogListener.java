/*
 * Callback contract that hands a single int option back to its listener.
 */
package app.invision.radbotreceiver.dialogs;

public interface DeletionDialogListener {
   void onOptionSelected(int option);
}
