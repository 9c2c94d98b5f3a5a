/*
 * Callback receiving a folder id, name and isPro string to open.
 */
package listeners;

public interface FontFolderListener {
    void openFontFolder(int folderId, String folderName, String isPro);
}
