/*
 * Callback with one no-argument method, onTargetClick, for implementers to handle.
 */
package listener;

public interface OnTargetClickListener {
    void onTargetClick();
}
