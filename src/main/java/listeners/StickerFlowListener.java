/*
 * Callback receiving a folder path, name, total count and isPro string.
 */
package listeners;

public interface StickerFlowListener {
    void onFolderClick(String folderPath, String folderName, int totalCount, String isPro);
}
