/*
 * Holds shared static helpers and constants for the app's screens and image handling: key strings,
 * aliases and drawable-id tables, mutable static state such as screen size and cached bitmaps,
 * bitmap loading and saving, size scaling, and window and popup setup. Scaling runs through
 * fitSizeToReference, which scaleWidth and scaleHeight call twice, once for the reference size and
 * once for SCREEN_WIDTH_PX by SCREEN_HEIGHT_PX, then divide the two fits, so the screen fields
 * must be assigned before the factors match the device. Image loading goes from loadBitmap into
 * loadScaledBitmap, which subsamples, scales down and applies the EXIF rotation. The save helpers
 * write full-quality PNGs under StoragePaths roots with millisecond-stamped names and report
 * failure as null, false or an empty string depending on the method. showTutorialOverlay reuses
 * setupFullScreenWindow on its popup's dialog window.
 */
package o5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.poster.maker.postermaker.flyer.designer.R;

import com.bumptech.glide.Glide;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

import app.network.DisplayCutoutHelper;

import app.ui.binding.TitleTextBinding;

import pe.PopupBuilder;

import imaging.BitmapUtils;

import utils.ExifHelper;
import utils.StoragePaths;
import utils.ViewUtils;

import logging.Logger;

/**
 * Abstract with only static members, so it serves as a holder and is never instantiated.
 */
public abstract class AppUtils {
    /**
     * These keys and values are public static but not final, so any code can reassign them; the
     * alias fields further down copy a value once at class initialization and do not follow later
     * changes to the field they were copied from.
     */
    public static String MUSIC_ID_KEY = "music_id";
    public static String TYPE_KEY = "type";
    public static String ID_KEY = "id";
    public static String PAGE_KEY = "page";
    public static String LANGUAGE_ID_KEY = "language_id";
    public static String PACKAGE_ID_KEY = "package_id";
    public static String SEARCH_KEY = "search";
    public static String CACHE_ENABLE_KEY = "is_cache_enable";
    public static String LOGO_MAKER_PACKAGE = "logo.maker.logomaker";
    public static String LANGUAGE_NUMBER_KEY = "LANGUAGE_NUMBER";
    public static String IS_LANGUAGE_KEY = "IS_LANGUAGE";
    public static String IS_FROM_BODING_KEY = "IS_FROM_BODING";
    public static String IS_FROM_SPLASH_KEY = "IS_FROM_SPLASH";
    public static String IS_STICKER_TOUCH_KEY = "IS_STICKER_TOUCH";
    public static String IS_CUSTOM_KEY = "IS_CUSTOM";
    public static String CROP_NO_CHANGE_KEY = "CROP_NO_CHANGE";
    public static String BG_TEXT_THEME_NAME_KEY = "BG_TEXT_THEME_NAME";
    public static String CATCH_IN_IMAGE_PATH_KEY = "CATCH_IN_IMAGE_PATH";
    public static String MUSIC_DOWNLOAD_KEY = "MUSIC_DOWNLOAD";
    public static String IS_ANIMATION_DIALOG_ONE_TIME_KEY = "IS_ANIMATION_DIALOG_ONE_TIME";
    public static String IS_ANIMATION_DIALOG_KEY = "IS_ANIMATION_DIALOG";
    public static String INIT_COUNT_KEY = "init_count";
    public static String AFTER_SPLASH_PREMIUM_DIALOG_COUNT_KEY = "after_splash_premium_dialog_show_count";
    public static String WELCOME_SCREEN_SHOWN_KEY = "flag_welcome_screen_shown";
    /**
     * Reference design size in pixels, 1080 wide and 1440 tall; fitSizeToReference fits the scale
     * box into it to get the base for scaleWidth and scaleHeight, and loadBitmap uses the larger
     * side, 1440, as its decode limit.
     */
    public static int REFERENCE_HEIGHT = 1440;
    public static int REFERENCE_WIDTH = 1080;
    public static String LOAD_LOGO_DRAFT_KEY = "LOAD_LOGO_DRAFT";
    /**
     * SCALE_NUMERATOR and SCALE_DENOMINATOR are each multiplied by SCALE_PRECISION and passed as
     * the box height and width to fitSizeToReference; at 1 and 1 the box is a 10000 by 10000
     * square, so every fit of it comes out square.
     */
    public static int SCALE_NUMERATOR = 1;
    public static String LOAD_POSTER_DRAFT_KEY = "LOAD_POSTER_DRAFT";
    public static int SCALE_DENOMINATOR = 1;
    public static String LOAD_LOGO_SAVE_KEY = "LOAD_LOGO_SAVE";
    /**
     * SCREEN_HEIGHT_PX and SCREEN_WIDTH_PX start at 1; until assigned, the screen fit is 1 by 1
     * while the reference fit is 1080 by 1080, so scaleHeight(300) returns 300 / 1080, about 0.28.
     */
    public static int SCREEN_HEIGHT_PX = 1;
    public static String LOAD_POSTER_SAVE_KEY = "LOAD_POSTER_SAVE";
    public static int SCREEN_WIDTH_PX = 1;
    public static String SHOW_GOOGLE_ADS_KEY = "show_google_ads";
    /**
     * Multiplier that makes the scale box 10000 pixels per side, so for any screen or reference
     * width under 10000 fitSizeToReference takes its first branch for the box.
     */
    static int SCALE_PRECISION = 10000;
    public static String SHOW_WEEKLY_PLAN_PREMIUM_KEY = "show_weekly_plan_premium_screen";
    public static String ARCON_FONT_PATH = "font/Arcon-Regular.otf";
    public static String SHOW_NATIVE_AD_POSTER_EDIT_KEY = "show_native_ad_in_poster_edit_screen";
    public static String HINT_VIDEO_PATH = "hint-video/6667fad348806.mp4";
    public static String POSTER_TYPE_KEY = "POSTER_TYPE";
    /**
     * CURRENT_IMAGE_PATH and CURRENT_FILE_NAME start as null, so anything reading them must handle
     * null until some code assigns a value.
     */
    public static String CURRENT_IMAGE_PATH = null;
    public static String DEFAULT_ONE = "1";
    public static String EMPTY_STRING_VALUE = "";
    public static String DEFAULT_ONE_ALT = "1";
    /**
     * Bitmaps held in static fields stay reachable, with their pixel memory, until the field is
     * set back to null; the same holds for sharedBitmap, selectedBitmap and customShapeBitmap
     * below.
     */
    public static Bitmap CACHED_BITMAP_1 = null;
    public static String APP_ID_KEY = "app_id";
    public static Bitmap CACHED_BITMAP_2 = null;
    public static String RATING_KEY = "rating";
    public static Bitmap CACHED_BITMAP_3 = null;
    public static String DEVICE_NAME_KEY = "device_name";
    public static String REVIEW_KEY = "review";
    public static String HINT_KEY = "hint";
    public static String STORE_DOMAIN_KEY = "store_domain";
    public static String DELETED_SEE_ALL_KEY = "DELETED_SEE_ALL";
    public static String GET_COLLECTED_MUSIC_FIRST_TIME_KEY = "GET_COLLECTED_MUSIC_FIRST_TIME";
    public static String GET_COLLECTED_FONT_FIRST_TIME_KEY = "GET_COLLECTED_FONT_FIRST_TIME";
    public static String DELETED_POSTER_FRAGMENT_KEY = "DELETED_POSTER_FRAGMENT";
    public static String SAVE_LOGO_FRAGMENT_KEY = "SAVE_LOGO_FRAGMENT";
    public static String SAVE_POSTER_FRAGMENT_KEY = "SAVE_POSTER_FRAGMENT";
    public static String CURRENT_FILE_NAME = null;
    public static String SAVE_SEE_ALL_KEY = "SAVE_SEE_ALL";
    public static String DELETED_LOGO_FRAGMENT_KEY = "DELETED_LOGO_FRAGMENT";
    public static String THEME_ID_KEY = "theme_id";
    public static String FONT_ID_KEY = "font_id";
    public static String[] ANIMATION_NAMES = {"DEFAULT", "FADE_IN", "FADE_OUT", "SCALE_ZOOM_OUT", "SCALE_ZOOM_IN", "LEFT_TO_RIGHT", "RIGHT_TO_LEFT", "TOP_TO_BOT", "BOT_TO_TOP", "TRANSLATION_LEFT_TO_RIGHT", "TRANSLATION_RIGHT_TO_LEFT", "TRANSLATION_TOP_TO_BOTTOM", "TRANSLATION_BOTTOM_TO_TOP", "SHAKE_TOP_TO_BOTTOM", "SHAKE_LEF_TO_RIGHT", "SWING", "POP", "HOP", "ROTATION", "ROTATION_ANTI_CLOCK", "BLINKING"};
    /**
     * This array holds 41 drawable ids while ANIMATION_NAMES holds 21 names, so the two have
     * different lengths and an index valid in one is not always valid in the other.
     */
    public static int[] ANIMATION_ICON_IDS = {R.drawable.L4, R.drawable.M4, R.drawable.X4, R.drawable.i5, R.drawable.t5, R.drawable.v5, R.drawable.w5, R.drawable.x5, R.drawable.y5, R.drawable.z5, R.drawable.N4, R.drawable.O4, R.drawable.P4, R.drawable.Q4, R.drawable.R4, R.drawable.S4, R.drawable.T4, R.drawable.U4, R.drawable.V4, R.drawable.W4, R.drawable.Y4, R.drawable.Z4, R.drawable.a5, R.drawable.b5, R.drawable.c5, R.drawable.d5, R.drawable.e5, R.drawable.f5, R.drawable.g5, R.drawable.h5, R.drawable.j5, R.drawable.k5, R.drawable.l5, R.drawable.m5, R.drawable.n5, R.drawable.o5, R.drawable.p5, R.drawable.q5, R.drawable.r5, R.drawable.s5, R.drawable.u5};
    /**
     * THEME_ICON_IDS holds 23 ids and PREVIEW_ICON_IDS below holds 45; in each table the position
     * of an id is fixed only by the order written in the initializer.
     */
    public static int[] THEME_ICON_IDS = {R.drawable.A0, R.drawable.L0, R.drawable.P0, R.drawable.Q0, R.drawable.R0, R.drawable.S0, R.drawable.T0, R.drawable.U0, R.drawable.V0, R.drawable.W0, R.drawable.B0, R.drawable.C0, R.drawable.D0, R.drawable.E0, R.drawable.F0, R.drawable.G0, R.drawable.H0, R.drawable.I0, R.drawable.J0, R.drawable.K0, R.drawable.M0, R.drawable.N0, R.drawable.O0};
    public static String IS_RATED_KEY = "isRated";
    public static String OFFLINE_DATA_KEY = "offlineData";
    public static String ON_TIME_HINT_KEY = "onTimeHint";
    public static String ON_TIME_LAYER_SCROLL_KEY = "onTimeLayerScroll";
    public static String ON_TIME_PM_POSTER_HINT_KEY = "onTimePMPosterHint";
    public static int[] PREVIEW_ICON_IDS = {R.drawable.W2, R.drawable.X2, R.drawable.i3, R.drawable.t3, R.drawable.E3, R.drawable.K3, R.drawable.L3, R.drawable.M3, R.drawable.N3, R.drawable.O3, R.drawable.Y2, R.drawable.Z2, R.drawable.a3, R.drawable.b3, R.drawable.c3, R.drawable.d3, R.drawable.e3, R.drawable.f3, R.drawable.g3, R.drawable.h3, R.drawable.j3, R.drawable.k3, R.drawable.l3, R.drawable.m3, R.drawable.n3, R.drawable.o3, R.drawable.p3, R.drawable.q3, R.drawable.r3, R.drawable.s3, R.drawable.u3, R.drawable.v3, R.drawable.w3, R.drawable.x3, R.drawable.y3, R.drawable.z3, R.drawable.A3, R.drawable.B3, R.drawable.C3, R.drawable.D3, R.drawable.F3, R.drawable.G3, R.drawable.H3, R.drawable.I3, R.drawable.J3};
    public static String LOGO_TYPE_NAME = "Logo";
    public static String BACK_FROM_LOGO_KEY = "Back_From_Logo";
    public static String SIX_MONTH_KEY = "SIX_MONTH";
    public static String ONE_MONTH_KEY = "ONE_MONTH";
    public static String ONE_WEEK_KEY = "ONE_WEEK";
    public static String LIFE_TIME_KEY = "KEY_LIFE_TIME";
    public static String SHOW_CHRISTMAS_OFFER_KEY = "show_christmas_offer";
    public static String SHOW_REWARD_AD_BEFORE_SAVE_KEY = "show_watch_reward_ad_dialog_before_save";
    /**
     * Seven two-letter ISO 639-1 language codes in a fixed order.
     */
    public static String[] LANGUAGE_CODES = {"en", "de", "es", "pt", "id", "vi", "hi"};
    public static String TRACK_TAG_KEY = "TRACK_TAG";
    /**
     * Prefix strings; the code here only stores them, and several alias fields below hold the same
     * values under other names.
     */
    public static String HOME_BOTTOM_PREFIX = "home_bottom_pre";
    public static String POS_LST_BOTTOM_PREFIX = "pos_lst_bottom_pre";
    public static String POS_LST_ITEM_PREFIX = "pos_lst_itm_pre";
    public static String POS_SEEALL_ITEM_PREFIX = "pos_seeall_itm_pre";
    public static String ST_FONTLST_ITEM_PREFIX = "st_fontlst_itm_pre";
    public static String ST_STCRLST_ITEM_PREFIX = "st_stcrlst_itm_pre";
    public static String AUDIO_TRIM_APPLY_PREFIX = "audio_trim_apply_pre";
    public static String THEME_FONTLST_ITEM_PREFIX = "thme_fontlst_itm_pre";
    public static String WATCH_VIDEO_DIALOG_PREFIX = "watch_video_dg_pre";
    public static String SEARCH_LST_ITEM_PREFIX = "srch_lst_itm_pre";
    public static String ST_SEARCH_FONT_ITEM_PREFIX = "st_srch_font_itm_pre";
    public static String ST_BG_ITEM_PREFIX = "st_bg_itm_pre";
    public static String SETTING_GO_PREFIX = "setting_go_pre";
    public static String WL_COUNT_AFTER_DIALOG_PREFIX = "wl_cunt_aftr_dg_pre";
    public static String SPLASH_DEEP_LINK_PREFIX = "splash_deep_link_pre";
    public static String AFTER_SPLASH_PREFIX = "after_splash_pre";
    public static String POS_ANM_DIALOG_FUHD_PREFIX = "pos_anm_dg_fuhd_pre";
    public static String POS_ANM_DIALOG_HD_PREFIX = "pos_anm_dg_hd_pre";
    public static String POS_SV_SCTSIZ_DIALOG_PREFIX = "pos_sv_sctsiz_dg_pre";
    public static String AFTER_LANGUAGE_PREFIX = "after_language_pre";
    public static String SCT_CUSTOMSIZ_ITEM_PREFIX = "sct_cstomsiz_itm_pre";
    public static String PM_PST_PRMBTN_PREFIX = "pm_pst_prmbtn_pre";
    public static String PM_PST_SVBTN_PREFIX = "pm_pst_svbtn_pre";
    public static String PM_PST_UC_DIALOG_PRM_BTN_PREFIX = "pm_pst_uc_dg_prm_btn_pre";
    /**
     * Each of these six aliases holds the same string as IS_FROM_SPLASH_KEY, so any two of them
     * are equal and address the same entry in whatever map or bundle they are used with.
     */
    public static String EXTRA_FROM_SPLASH = IS_FROM_SPLASH_KEY;
    public static String FROM_LAUNCH = IS_FROM_SPLASH_KEY;
    public static String EXTRA_FROM_WELCOME = IS_FROM_SPLASH_KEY;
    public static String PREMIUM_SOURCE = IS_FROM_SPLASH_KEY;
    public static String PREMIUM_EXTRA_KEY = IS_FROM_SPLASH_KEY;
    public static String OPEN_HOME_FROM_DEEP_LINK = IS_FROM_SPLASH_KEY;
    /**
     * KEY_WELCOME_SHOWN and WELCOME_DONE share WELCOME_SCREEN_SHOWN_KEY, and the two premium count
     * keys share AFTER_SPLASH_PREMIUM_DIALOG_COUNT_KEY.
     */
    public static String KEY_WELCOME_SHOWN = WELCOME_SCREEN_SHOWN_KEY;
    public static String WELCOME_DONE = WELCOME_SCREEN_SHOWN_KEY;
    public static String KEY_PREMIUM_SHOW_COUNT = AFTER_SPLASH_PREMIUM_DIALOG_COUNT_KEY;
    public static String PREMIUM_SHOWN_COUNT = AFTER_SPLASH_PREMIUM_DIALOG_COUNT_KEY;
    public static String KEY_PREMIUM_SHOW_LIMIT = "premium_show_limit";
    public static String PREMIUM_SHOW_LIMIT = KEY_PREMIUM_SHOW_LIMIT;
    public static String LANGUAGE_ID = LANGUAGE_NUMBER_KEY;
    public static String DEFAULT_LANGUAGE_ID = DEFAULT_ONE;
    public static String DEFAULT_LANGUAGE_NUMBER = DEFAULT_ONE;
    public static String LANGUAGE_DATA_LOADED = "language_data_loaded";
    public static String KEY_SERVER_STRING = "server_string";
    public static String KEY_VERSION_CODE = "version_code";
    public static String KEY_NATIVE_POSTER_EDIT = SHOW_NATIVE_AD_POSTER_EDIT_KEY;
    public static String KEY_GOOGLE_ADS = SHOW_GOOGLE_ADS_KEY;
    public static String KEY_CHRISTMAS_OFFER_VISIBLE = SHOW_CHRISTMAS_OFFER_KEY;
    public static String KEY_CHRISTMAS_OFFER_DAYS = "christmas_offer_days";
    public static String SOURCE_APP_OPEN = AFTER_SPLASH_PREFIX;
    public static String SOURCE_WELCOME = "welcome_pre";
    public static String LANGUAGE_SCREEN = AFTER_LANGUAGE_PREFIX;
    public static String SAVE_BUTTON_EVENT = PM_PST_SVBTN_PREFIX;
    public static String PREMIUM_EXTRA_VALUE = PM_PST_PRMBTN_PREFIX;
    public static String PREMIUM_FROM_HD = POS_ANM_DIALOG_HD_PREFIX;
    public static String PREMIUM_FROM_FULL_HD = POS_ANM_DIALOG_FUHD_PREFIX;
    public static String PREMIUM_FROM_ANIMATION = "pos_anm_pre";
    /**
     * REQUEST_PARAM_NAME, KEY_APP_PARAM and PARAM_KEY all resolve to CACHE_ENABLE_KEY with
     * DEFAULT_ONE as value, and PARAM_TYPE_VALUE resolves to LOGO_TYPE_NAME.
     */
    public static String REQUEST_PARAM_NAME = CACHE_ENABLE_KEY;
    public static String REQUEST_PARAM_VALUE = DEFAULT_ONE;
    public static String KEY_TYPE = TYPE_KEY;
    public static String KEY_SEARCH_WORD = SEARCH_KEY;
    public static String KEY_APP_PARAM = CACHE_ENABLE_KEY;
    public static String APP_PARAM_VALUE = DEFAULT_ONE;
    public static String KEY_PREF_PARAM = LANGUAGE_ID_KEY;
    public static String PREF_PARAM_KEY = LANGUAGE_NUMBER_KEY;
    public static String PREF_PARAM_DEFAULT = DEFAULT_ONE;
    public static String PARAM_KEY = CACHE_ENABLE_KEY;
    public static String PARAM_KEY_VALUE = DEFAULT_ONE;
    public static String PARAM_PAGE = PAGE_KEY;
    public static String PARAM_TYPE = TYPE_KEY;
    public static String PARAM_TYPE_VALUE = LOGO_TYPE_NAME;
    public static String PARAM_LANGUAGE = LANGUAGE_ID_KEY;
    public static String TEMPLATE_API_PATH = "api/v1/component";
    public static String CREATE_LOGO_OPEN = "create_logo_open";
    public static String CREATE_LOGO_CLOSED = "create_logo_closed";
    public static String LAYERS_HINT_MODE_KEY = ON_TIME_LAYER_SCROLL_KEY;
    public static String IS_USER_TEMPLATE_UPDATED = SAVE_POSTER_FRAGMENT_KEY;
    public static String IS_LOGO_TEMPLATE_UPDATED = SAVE_LOGO_FRAGMENT_KEY;
    public static String IS_TEMPLATE_LIST_UPDATED = SAVE_SEE_ALL_KEY;
    public static String IS_DRAFT_LIST_UPDATED = "is_draft_list_updated";
    public static String IS_HOME_LIST_UPDATED = "is_home_list_updated";
    /**
     * Copied from REFERENCE_WIDTH once at class load; assigning REFERENCE_WIDTH afterwards leaves
     * this at 1080.
     */
    public static int POSTER_WIDTH = REFERENCE_WIDTH;
    public static Bitmap sharedBitmap = null;
    public static Bitmap selectedBitmap = null;
    public static Bitmap customShapeBitmap = null;

    /**
     * Each call loads a new Animation instance through AnimationUtils, so one view's animation
     * state is not shared with another; a missing resource id makes loadAnimation throw
     * Resources.NotFoundException.
     */
    public static Animation loadFadeInAnimation(Activity activity) {
        return AnimationUtils.loadAnimation(activity, R.anim.g);
    }

    public static Animation loadSlideUpAnimation(Activity activity) {
        return AnimationUtils.loadAnimation(activity, R.anim.i);
    }

    public static Animation loadZoomAnimation(Activity activity) {
        return AnimationUtils.loadAnimation(activity, R.anim.d);
    }

    /**
     * Builds the path only; the folder is not created here, so callers must call mkdirs before
     * writing into it.
     */
    public static File getMusicCacheDir(Context context) {
        return new File(context.getCacheDir().getAbsolutePath() + "/Music/");
    }

    /**
     * Glide's submit().get() blocks the calling thread until the bitmap is ready, and every
     * exception, including a failed load or an interrupted wait, becomes null; using the
     * application context ties the request to the application lifecycle rather than an activity.
     */
    public static Bitmap loadBitmapFromUrl(Context context, String url) {
        try {
            return (Bitmap) Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes an image from a content Uri with its longer side held to the larger of maxWidth and
     * maxHeight, then applies the EXIF rotation. Returns null when decoding yields nothing or
     * memory runs out; an IOException from opening the Uri reaches the caller, and the finally
     * block closes the descriptor on every path.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri imageUri, float maxWidth, float maxHeight) throws IOException {
        Bitmap scaledBitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap imageBitmap = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(imageUri, "r");
            FileDescriptor fd = (parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills options.outWidth and outHeight without allocating pixels,
            // so the sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // posterHeight is the size limit, the larger of the two bounds; loadBitmap passes 1080
            // and 1440, which gives 1440.
            int posterHeight = (int) (maxWidth > maxHeight ? maxWidth : maxHeight);
            // An inSampleSize above 1 makes BitmapFactory decode a smaller bitmap, which cuts
            // memory before any exact scaling is done.
            options2.inSampleSize = BitmapUtils.calculateInSampleSize(options.outWidth, options.outHeight, posterHeight);
            scaledBitmap = BitmapFactory.decodeFileDescriptor(fd, null, options2);
            Matrix scalableObjectMatrix = new Matrix();
            if (scaledBitmap != null) {
                // Subsampling alone can leave a side above the limit, so the remaining shrink goes
                // into the matrix as separate x and y factors built from the target outWidth and
                // outHeight that BitmapUtils.getScaledOptions returns.
                if (scaledBitmap.getWidth() > posterHeight || scaledBitmap.getHeight() > posterHeight) {
                    BitmapFactory.Options calculatedScaleSize = BitmapUtils.getScaledOptions(scaledBitmap.getWidth(), scaledBitmap.getHeight(), posterHeight);
                    scalableObjectMatrix.postScale((float) calculatedScaleSize.outWidth / scaledBitmap.getWidth(), (float) calculatedScaleSize.outHeight / scaledBitmap.getHeight());
                }
                String imagePath = BitmapUtils.getPath(imageUri, context);
                int snapshotOrientation;
                // Build.VERSION.SDK is the API level as a string; the rotation read from the
                // file's EXIF data is posted after the scale, and a rotation of zero skips the
                // rotate.
                if (Integer.parseInt(Build.VERSION.SDK) > 4 && (snapshotOrientation = ExifHelper.getRotation(imagePath)) != 0) {
                    scalableObjectMatrix.postRotate(snapshotOrientation);
                }
                // A single createBitmap call applies scale and rotation together, with filtering
                // on, and its result replaces scaledBitmap as the return value.
                imageBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), scalableObjectMatrix, true);
                scaledBitmap = imageBitmap;
            }
            return scaledBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        }
    }

    /**
     * Integer form of scaleHeight: the height factor times the input, truncated toward zero.
     */
    public static int scaleHeightInt(float height) {
        float[] reference = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, REFERENCE_WIDTH, REFERENCE_HEIGHT);
        float[] reference2 = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, SCREEN_WIDTH_PX, SCREEN_HEIGHT_PX);
        return (int) (reference2[1] / reference[1] * height);
    }

    /**
     * Same computation as scaleHeightInt, giving the same result for the same input.
     */
    public static int scaleHeightIntAlt(float height) {
        float[] reference = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, REFERENCE_WIDTH, REFERENCE_HEIGHT);
        float[] reference2 = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, SCREEN_WIDTH_PX, SCREEN_HEIGHT_PX);
        return (int) (reference2[1] / reference[1] * height);
    }

    /**
     * Scales a width measured against the reference design to the screen, using the width of the
     * screen fit over the width of the reference fit. With a 720 by 1280 screen the square box
     * fits to 720 by 720 there and to 1080 by 1080 in the reference, so scaleWidth(540) gives 720
     * / 1080 × 540 = 360.
     */
    public static float scaleWidth(float width) {
        float[] reference = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, REFERENCE_WIDTH, REFERENCE_HEIGHT);
        float[] reference2 = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, SCREEN_WIDTH_PX, SCREEN_HEIGHT_PX);
        return (reference2[0] / reference[0]) * width;
    }

    /**
     * Like scaleWidth but uses each fit's height; with the default square box both fits are
     * squares, so the width and height factors match. For a 1440 by 2560 screen the factor is 1440
     * / 1080 ≈ 1.333 and scaleHeight(300) gives 400.
     */
    public static float scaleHeight(float height) {
        float[] reference = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, REFERENCE_WIDTH, REFERENCE_HEIGHT);
        float[] reference2 = fitSizeToReference(SCALE_DENOMINATOR * SCALE_PRECISION, SCALE_NUMERATOR * SCALE_PRECISION, SCREEN_WIDTH_PX, SCREEN_HEIGHT_PX);
        return (reference2[1] / reference[1]) * height;
    }

    /**
     * Returns {width, height} of a box with the aspect referenceWidth : referenceHeight sized
     * against screenWidth by screenHeight, choosing which screen side to match. screenAspectRatio
     * holds the box's width over height and referenceAspectRatio its height over width.
     */
    public static float[] fitSizeToReference(int referenceWidth, int referenceHeight, int screenWidth, int screenHeight) {
        float scaledWidth;
        float scaledHeight;
        // Logs on every call under the tag "testings"; scaleWidth and scaleHeight call this method
        // twice each, so every scaled value produces at least two log lines.
        Logger.debug("testings", (float) screenWidth + "  " + (float) screenHeight + "  and  " + (float) referenceWidth + "  " + (float) referenceHeight);
        float screenAspectRatio = (float) referenceWidth / referenceHeight;
        float referenceAspectRatio = (float) referenceHeight / referenceWidth;
        // Box wider than the screen: match the screen width, and if the derived height would
        // exceed the screen, match the height instead. The square box into 1080 by 1440 gives 1080
        // by 1080; into 1440 by 1080 the derived 1440 exceeds 1080, so the result is 1080 by 1080.
        if (referenceWidth > screenWidth) {
            float scaled = referenceAspectRatio * screenWidth;
            Logger.debug("testings", "if (wd > wr) " + (float) screenWidth + "  " + scaled);
            if (scaled > screenHeight) {
                float scaledHeightAlternative = screenHeight * screenAspectRatio;
                Logger.debug("testings", "  if (he > hr) " + scaledHeightAlternative + "  " + (float) screenHeight);
                scaledHeight = screenHeight;
                scaledWidth = scaledHeightAlternative;
            } else {
                Logger.debug("testings", " in else " + (float) screenWidth + "  " + scaled);
                scaledWidth = screenWidth;
                scaledHeight = scaled;
            }
        } else if (referenceHeight > screenHeight) {
            float scaledWidthAlternative = screenHeight * screenAspectRatio;
            Logger.debug("testings", "  if (he > hr) " + scaledWidthAlternative + "  " + (float) screenHeight);
            if (scaledWidthAlternative > screenWidth) {
                float calculated = screenWidth * referenceAspectRatio;
                scaledHeight = calculated;
                scaledWidth = screenWidth;
            } else {
                Logger.debug("testings", " in else " + scaledWidthAlternative + "  " + (float) screenHeight);
                scaledHeight = screenHeight;
                scaledWidth = scaledWidthAlternative;
            }
        } else if (screenAspectRatio > 0.75f) {
            float calculated2 = screenWidth * referenceAspectRatio;
            Logger.debug("testings", " if (rat1 > .75f) ");
            scaledHeight = calculated2;
            scaledWidth = screenWidth;
        } else if (referenceAspectRatio > 1.5f) {
            float scaledWidthAlternative2 = screenHeight * screenAspectRatio;
            Logger.debug("testings", " if (rat2 > 1.5f) ");
            scaledHeight = screenHeight;
            scaledWidth = scaledWidthAlternative2;
        } else {
            float scaled2 = referenceAspectRatio * screenWidth;
            Logger.debug("testings", " in else ");
            if (scaled2 > screenHeight) {
                float scaledHeightAlternative2 = screenHeight * screenAspectRatio;
                Logger.debug("testings", "  if (he > hr) " + scaledHeightAlternative2 + "  " + (float) screenHeight);
                scaledHeight = screenHeight;
                scaledWidth = scaledHeightAlternative2;
            } else {
                Logger.debug("testings", " in else " + (float) screenWidth + "  " + scaled2);
                scaledWidth = screenWidth;
                scaledHeight = scaled2;
            }
        }
        return new float[]{scaledWidth, scaledHeight};
    }

    /**
     * Plain string concatenation onto StoragePaths.stickerRootPath, so whether name ends up inside
     * that folder depends on the root ending in a separator; nothing is created on disk.
     */
    public static File getDesignFile(String name) {
        return new File(StoragePaths.stickerRootPath + name);
    }

    /**
     * Same as getDesignFile but rooted at StoragePaths.stickersDir.
     */
    public static File getSourceFile(String name) {
        return new File(StoragePaths.stickersDir + name);
    }

    /**
     * Returns the resource string as a CharSequence taken from a SpannableStringBuilder across its
     * full length.
     */
    public static CharSequence getResourceText(Context context, int resId) {
        SpannableStringBuilder myTextBuilder = new SpannableStringBuilder().append((CharSequence) new SpannableString(context.getResources().getString(resId)));
        return myTextBuilder.subSequence(0, myTextBuilder.length());
    }

    /**
     * Draws a transparent bitmap of the given size with a guide grid: three vertical and three
     * horizontal lines at the quarter marks, each drawn twice with dashed strokes in the two paint
     * colors, the second copy shifted by 2 pixels.
     */
    public static Bitmap createGuideGridBitmap(Activity mActivity, int imageWidth, int imageHeight) {
        int width;
        int height;
        // Bitmap.createBitmap rejects zero or negative sizes, so each side is clamped to at least
        // 1.
        if (imageWidth > 0) {
            width = imageWidth;
        }else {
            width = 1;
        }
        if (imageHeight > 0) {
            height = imageHeight;
        }else {
            height = 1;
        }
        // A new ARGB_8888 bitmap starts fully transparent and is never filled, so only the grid
        // lines show when it is laid over an image.
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paintwhite = new Paint();
        paintwhite.setColor(-1);
        // Stroke width is 2 dp converted by BitmapUtils.dpToPx; the dash pattern is 5 on and 5 off
        // with a phase of 1, and both paints use identical settings apart from color.
        paintwhite.setStrokeWidth(BitmapUtils.dpToPx(mActivity, 2));
        float[] f2 = {5.0f, 5.0f};
        paintwhite.setPathEffect(new DashPathEffect(f2, 1.0f));
        paintwhite.setStyle(Paint.Style.STROKE);
        Paint paintblack = new Paint();
        paintblack.setColor(-16777216);
        paintblack.setStrokeWidth(BitmapUtils.dpToPx(mActivity, 2));
        float[] f22 = {5.0f, 5.0f};
        paintblack.setPathEffect(new DashPathEffect(f22, 1.0f));
        paintblack.setStyle(Paint.Style.STROKE);
        // Positions use integer division: for a width of 1081 the vertical lines fall at x = 270,
        // 540 and 810.
        canvas.drawLine((float) (width / 4), 0.0f, (float) (width / 4), (float) height, paintwhite);
        canvas.drawLine((float) (width / 2), 0.0f, (float) (width / 2), (float) height, paintwhite);
        canvas.drawLine((float) ((width * 3) / 4), 0.0f, (float) ((width * 3) / 4), (float) height, paintwhite);
        canvas.drawLine(0.0f, (float) (height / 4), (float) width, (float) (height / 4), paintwhite);
        canvas.drawLine(0.0f, (float) (height / 2), (float) width, (float) (height / 2), paintwhite);
        canvas.drawLine(0.0f, (float) ((height * 3) / 4), (float) width, (float) ((height * 3) / 4), paintwhite);
        canvas.drawLine((float) ((width / 4) + 2), 0.0f, (float) ((width / 4) + 2), (float) height, paintblack);
        canvas.drawLine((float) ((width / 2) + 2), 0.0f, (float) ((width / 2) + 2), (float) height, paintblack);
        canvas.drawLine((float) (((width * 3) / 4) + 2), 0.0f, (float) (((width * 3) / 4) + 2), (float) height, paintblack);
        canvas.drawLine(0.0f, (float) ((height / 4) + 2), (float) width, (float) ((height / 4) + 2), paintblack);
        canvas.drawLine(0.0f, (float) ((height / 2) + 2), (float) width, (float) ((height / 2) + 2), paintblack);
        canvas.drawLine(0.0f, (float) (((height * 3) / 4) + 2), (float) width, (float) (((height * 3) / 4) + 2), paintblack);
        return bmOverlay;
    }

    /**
     * Does nothing for a null window; otherwise it makes the background transparent, sets the
     * layout size and hides the system bars through WindowInsetsControllerCompat.
     */
    public static void setupFullScreenWindow(Window window) {
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(-1, -1);
            WindowCompat.setDecorFitsSystemWindows(window, true);
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                controller.setSystemBarsBehavior(2);
                controller.hide(WindowInsetsCompat.Type.systemBars());
            }
            // The display cutout mode on LayoutParams exists only from API 28, so older versions
            // skip this; setAttributes applies the changed params to the window.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams ver2 = window.getAttributes();
                DisplayCutoutHelper.setCutoutMode(ver2, 1);
                window.setAttributes(ver2);
            }
            window.setSoftInputMode(34);
        }
    }

    /**
     * Writes the bitmap as a full-quality PNG named thumb-<current millis>.png in the Mydesigns
     * folder and returns its absolute path. On any exception it returns null and posts a toast
     * through runOnUiThread, so it can be called off the main thread.
     */
    public static String saveThumbnail(Activity activity, Bitmap bitmap) {
        File dir = new File(StoragePaths.stickerRootPath + "Mydesigns");
        // mkdirs returns false when the folder already exists as well as when creation fails; the
        // result is only logged, and a real failure shows up later as an exception from
        // FileOutputStream.
        if (dir.mkdirs()) {
            Logger.verbose("", "");
        }
        File file = new File(dir, "thumb-" + System.currentTimeMillis() + ".png");
        // An existing file with the same millisecond name is deleted before the new one is
        // written.
        if (file.exists() && file.delete()) {
            Logger.verbose("", "");
        }
        // try-with-resources closes the stream on both the success and the exception path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            activity.runOnUiThread(() -> {
                ViewUtils.showToast(activity, activity.getResources().getString(R.string.c4));
            });
            return null;
        }
    }

    /**
     * Writes a mutable copy of bitmap as PNG to path, recycles that copy so the caller's bitmap is
     * left untouched, and asks the media scanner to index the file. Returns what compress
     * reported, or false on any exception.
     */
    public static boolean saveBitmapToFile(Activity activity, Bitmap bitmap, String path) {
        // copy returns null when it cannot allocate; the compress call then throws, which the
        // catch turns into false.
        Bitmap rz = bitmap.copy(bitmap.getConfig(), true);
        File f = new File(path);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(f);
            boolean isSuccess = rz.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            rz.recycle();
            // The broadcast is sent only after the stream is flushed and closed, so the scanner
            // reads the finished file.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(f)));
            return isSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("testing", "Exception" + e.getMessage());
            return false;
        }
    }

    /**
     * Writes to the category1 folder under the design root as raw1-<millis>.png and returns its
     * absolute path, or an empty string on failure rather than null, so callers must test for
     * empty.
     */
    public static String saveRawBitmap(Bitmap bitmap) {
        File dir = getDesignFile("category1");
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "raw1-" + System.currentTimeMillis() + ".png");
        String path = file.getAbsolutePath();
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("testing", "Exception" + e.getMessage());
            return "";
        }
    }

    /**
     * Truncates scaleWidth toward zero, e.g. 359.9 becomes 359.
     */
    public static int scaleWidthInt(float width) {
        return (int) scaleWidth(width);
    }

    /**
     * Loads an image capped at the larger reference side, 1440 pixels, and turns an IOException
     * into null, so callers see null for open failures as well as decode and memory failures.
     */
    public static Bitmap loadBitmap(Context context, Uri imageUri) {
        try {
            return loadScaledBitmap(context, imageUri, REFERENCE_WIDTH, REFERENCE_HEIGHT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like saveRawBitmap but in the temp folder with a temp- prefix and without deleting an
     * existing file first; failure also returns an empty string.
     */
    public static String saveTempBitmap(Bitmap bitmap) {
        File dir = getDesignFile("temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "temp-" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The layout is inflated on the calling thread, while building and showing the popup are
     * posted to the UI thread.
     */
    public static void showTutorialOverlay(View anchorView, Activity activity) {
        View view = TitleTextBinding.inflate(LayoutInflater.from(activity)).getRoot();
        activity.runOnUiThread(() -> {
            PopupBuilder popupBuilder = new PopupBuilder(activity).setView(view).setBackgroundColor(activity.getResources().getColor(R.color.y)).setAnchor(anchorView).setPosition(0).setEnterAnimation(0, 1000, -600.0f, 100.0f, -50.0f, 50.0f, 0.0f).setEnterScale(1000, 0.3f, 1.0f).setExitAnimation(0, 500, -50.0f, 800.0f).setExitAlpha(500, 1.0f, 0.0f).setCancelable(false).setPadding(24, 24).setAccentColor(activity.getResources().getColor(R.color.z));
            // setupFullScreenWindow runs on the builder's dialog window before show, so the
            // transparent full-screen settings are in place when the popup appears.
            setupFullScreenWindow(popupBuilder.getDialog().getWindow());
            try {
                // Showing a dialog for an activity that is finishing can fail, so it is skipped
                // then; any exception from show is printed and not rethrown.
                if (!activity.isFinishing()) {
                    popupBuilder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
