package storage;

import android.content.Context;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * Folders of the store's downloads: stickers, backgrounds, fonts, theme fonts and music. They lie
 * under the same root as utils.StoragePaths (".Poster Maker Stickers" in DCIM): a folder per kind
 * of item and a "...Collection" folder for what the user collected. A store screen opens on its
 * collection tab when one of these folders holds something. Paths of stickers and backgrounds are
 * given without a trailing separator; those of fonts, theme fonts and music end with one, as the
 * font and music screens join a file name to them directly.
 */
public abstract class AppStorage {
    private static final String ROOT = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/.Poster Maker Stickers";

    // Stickers
    public static final String stickerDir = ROOT + "/.Sticker";
    public static final String stickerCacheDir = stickerDir;
    public static final String outputDir = stickerDir;
    public static final String KEY_STICKERS = stickerDir;
    public static final String KEY_PREMIUM_STICKERS = stickerDir;

    // Backgrounds: downloads, and the collected ones
    public static final String BACKGROUND_DIR = ROOT + "/Background";
    public static final String EXTRA_BACKGROUND_DIR = ROOT + "/BackgroundCollection";
    public static final String INTERNAL_DIR = BACKGROUND_DIR;
    public static final String EXTERNAL_DIR = BACKGROUND_DIR;
    public static final String INTERNAL_CACHE_DIR = EXTRA_BACKGROUND_DIR;
    public static final String EXTERNAL_CACHE_DIR = EXTRA_BACKGROUND_DIR;
    public static final String downloadDir = BACKGROUND_DIR;
    public static final String savedDir = EXTRA_BACKGROUND_DIR;
    public static final String DOWNLOADED_KEY = BACKGROUND_DIR;
    public static final String RECENT_KEY = EXTRA_BACKGROUND_DIR;

    // Fonts: downloads, and the collected or imported ones
    public static final String FONT_DIR = ROOT + "/font/";
    public static final String FONT_DIR_ALT = ROOT + "/FontCollection/";
    public static final String fontDir = FONT_DIR;
    public static final String fontsPath = FONT_DIR;
    public static final String secondaryFontDir = FONT_DIR_ALT;
    public static final String addedFontsPath = FONT_DIR_ALT;
    public static final String userFontsDir = FONT_DIR_ALT;
    public static final String FONTS_KEY = FONT_DIR_ALT;

    // Theme fonts and their thumbnails: downloads, and the collected ones
    public static final String fontsDir = ROOT + "/ThemeFont/";
    public static final String fontsThumbDir = ROOT + "/ThemeThumb/";
    public static final String savedFontsDir = ROOT + "/ThemeCollection/";
    public static final String savedFontsThumbDir = ROOT + "/ThemeThumbCollection/";
    public static final String MASK_FILE_PATH = savedFontsDir;

    // Music: downloads, and the collected or imported tracks
    public static final String musicDir = ROOT + "/music/";
    public static final String musicCollectionDir = ROOT + "/MusicCollection/";
    public static final String musicCacheDir = musicDir;
    public static final String musicCollectionPath = musicDir;
    public static final String musicPath = musicCollectionDir;

    /**
     * The names of the animations the animated poster screen offers, in the order of
     * AppUtils.ANIMATION_NAMES ("Default" first).
     */
    public static List<String> getMusicList(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.animation_names));
    }
}
