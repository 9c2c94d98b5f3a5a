/*
 * Callback receiving a folder id, name and isPro string through openFontChooser.
 */
package listeners;

public interface FontLibraryCallback {
    void openFontChooser(int folderId, String folderName, String isPro);
}
