/*
 * Callback with one no-argument method, onDoneClicked, for implementers to handle.
 */
package listener;

public interface OnPosterChangeListener {
    void onDoneClicked();
}
