package callback;

/** An image was saved for the selected sticker; the editor puts the file at the given path on it. */
public interface ToolbarListener {
    void onStickerSelected(int groupIndex, int itemIndex, String stickerPath);

    default void onImageSaved(int groupIndex, int itemIndex, String stickerPath) {
        onStickerSelected(groupIndex, itemIndex, stickerPath);
    }
}
