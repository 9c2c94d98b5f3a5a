/*
 * Holds directory paths as strings, each ending in a separator so file names can be appended
 * directly. The final fields point under the public DCIM directory. The mutable fields start as
 * copies of those and are rewritten by the static initializer to sit under the app's first
 * external media directory when one is returned. Loading the class calls
 * MyApplication.getInstance(), and any exception there leaves the DCIM defaults in place. Nothing
 * here creates directories.
 */
package utils;

import android.os.Environment;

import app.poster.maker.postermaker.flyer.designer.MyApplication;

import java.io.File;

public abstract class StoragePaths {
    public static final String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/Poster Maker/";
    public static final String stickersDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers/";
    public static final String fontsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers/font/";
    public static final String musicDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers/music/";
    public static final String fontCollectionDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers/FontCollection/";
    public static final String musicCollectionDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers/MusicCollection/";
    /**
     * stickerDir has no mutable counterpart and always stays under DCIM.
     */
    public static final String stickerDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers/.Sticker/";

    /**
     * Equal to the DCIM-based finals until initStoragePaths replaces them.
     */
    public static String stickerRootPath = stickersDir;
    public static String fontPath = fontsDir;
    public static String musicPath = musicDir;
    public static String fontCollectionPath = fontCollectionDir;
    public static String musicCollectionPath = musicCollectionDir;
    public static String themeFontPath = stickersDir + "ThemeFont/";
    public static String themeThumbPath = stickersDir + "ThemeThumb/";
    public static String themeCollectionPath = stickersDir + "ThemeCollection/";
    public static String themeThumbCollectionPath = stickersDir + "ThemeThumbCollection/";
    public static String tempStickerPath = stickersDir + "TempSticker/";

    /**
     * Guards against a second run; it is set only when the body completes without throwing.
     */
    private static volatile boolean initialized = false;

    static {
        // Runs once, when the class is first used, before any field is read from outside.
        initStoragePaths();
    }

    private static void initStoragePaths() {
        if (initialized) {
            return;
        }
        try {
            File[] externalMediaDirs = MyApplication.getInstance().getExternalMediaDirs();
            // Only index 0 is used; a null or empty array, or a null first entry, keeps the
            // defaults.
            if (externalMediaDirs != null && externalMediaDirs.length > 0 && externalMediaDirs[0] != null) {
                // The File is concatenated via toString, so each path is that directory's path
                // followed by the suffix.
                stickerRootPath = externalMediaDirs[0] + "/.Poster Maker Stickers/";
                fontPath = externalMediaDirs[0] + "/.Poster Maker Stickers/font/";
                musicPath = externalMediaDirs[0] + "/.Poster Maker Stickers/music/";
                fontCollectionPath = externalMediaDirs[0] + "/.Poster Maker Stickers/FontCollection/";
                musicCollectionPath = externalMediaDirs[0] + "/.Poster Maker Stickers/MusicCollection/";
                themeFontPath = externalMediaDirs[0] + "/.Poster Maker Stickers/ThemeFont/";
                themeThumbPath = externalMediaDirs[0] + "/.Poster Maker Stickers/ThemeThumb/";
                themeCollectionPath = externalMediaDirs[0] + "/.Poster Maker Stickers/ThemeCollection/";
                themeThumbCollectionPath = externalMediaDirs[0] + "/.Poster Maker Stickers/ThemeThumbCollection/";
                tempStickerPath = externalMediaDirs[0] + "/.Poster Maker Stickers/TempSticker/";
            }
            // Reached even when no media directory was found; an exception skips it, leaving
            // initialized false.
            initialized = true;
        } catch (Exception ignored) {
        }
    }
}
