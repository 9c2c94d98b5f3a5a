/*
 * Callback receiving a folder path, name, photo count and isPro string.
 */
package listeners;

public interface LibraryListener {
    void openFolder(String folderPath, String folderName, int photosCount, String isPro);
}
