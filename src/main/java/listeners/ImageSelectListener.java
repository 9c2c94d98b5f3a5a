/*
 * Callback reporting a selected image by its int position.
 */
package listeners;

public interface ImageSelectListener {
    void onImageSelected(int position);
}
