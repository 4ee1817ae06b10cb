/*
 * Callback contract that tells a listener some customer content was edited.
 */
package app.invision.radbotreceiver.dialogs;

public interface CustomerContentListener {
    void onContentEdited();
}
