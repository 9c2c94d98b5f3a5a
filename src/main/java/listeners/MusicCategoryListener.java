package listeners;

/** A music category was chosen; the music screen opens its tracks. */
public interface MusicCategoryListener {
    void openChooser(int folderId, String folderName, String isPro, String image);

    default void onCategorySelected(int folderId, String folderName, String isPro, String image) {
        openChooser(folderId, folderName, isPro, image);
    }
}
