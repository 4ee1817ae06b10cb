/*
 * Callback that receives the path of a picked image as text.
 */
package app.invision.radbotreceiver.interfaces;

public interface OnImageSelected {
    public void onImagePicked(String path);
}
