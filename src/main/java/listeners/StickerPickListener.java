/*
 * Callback receiving the path of a selected sticker.
 */
package listeners;

public interface StickerPickListener {
    void onStickerSelected(String path);
}
