package constants;

/** Keys of preferences read through utils.PrefsHelper and storage.PrefManager. */
public abstract class PrefKeys {
    // The editor works on a logo rather than a poster (the key of AppUtils.LOGO_TYPE_NAME)
    public static final String KEY_LOGO_MODE = "Logo";
    public static final String KEY_GUIDE_SHOWN = "guide_shown";
    public static final String KEY_GUIDE_SKIPPED = "guide_skipped";
    public static final String KEY_CANVAS_BG_DISABLED = "canvas_background_disabled";
    // Ads removed by a purchase
    public static final String REMOVE_ADS = "is_premium_user";
    public static final String ADS_DISABLED = REMOVE_ADS;
}
