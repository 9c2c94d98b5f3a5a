package listener;

/** The crop screen is done: the cropped image waits in AppUtils.CACHED_BITMAP_1 for the editor. */
public interface OnPageChangeListener {
    void onActionDone();

    default void onCutoutFinished() {
        onActionDone();
    }
}
