package constants;

/** Values of the home screen: its entry points, preference keys and request parameters. */
public abstract class Constants {
    public static final String ENTRY_HOME = "home";
    public static final String ENTRY_GALLERY = "gallery";

    // Intent extra: home opened straight from the splash (AppUtils.IS_FROM_SPLASH_KEY)
    public static final String EXTRA_FROM_LINK = "IS_FROM_SPLASH";

    // Room left for the content on the home screen, in pixels
    public static int availableHeight;
    public static int availableWidth;

    // Preferences
    public static final String KEY_APP_RATED = "isRated";
    public static final String KEY_FIRST_SETUP_FLAG = "Language";
    public static final String KEY_SECOND_SETUP_FLAG = "IS_LANGUAGE";
    public static final String KEY_THIRD_SETUP_FLAG = "flag_welcome_screen_shown";
    public static final String KEY_FOURTH_SETUP_FLAG = "WELCOME_DONE";
    public static final String KEY_KEYWORDS_FETCHED = "isPosterKeywordApiCalled";
    public static final String KEY_RESUME_FLAG = "isHomeResumed";
    public static final String KEY_GO_HOME = "isGoHome";
    public static final String KEY_STICKER_PATH = "sticker_path";
    public static final String KEY_USER_SETTING = "LANGUAGE_NUMBER";
    public static final String DEFAULT_USER_SETTING = "1";

    // Parameters of the keyword suggestion request (api/v5/keywordsuggest)
    public static final String PARAM_PACKAGE = "package_id";
    public static final String PARAM_TYPE = "is_cache_enable";
    public static final String TYPE_VALUE = "1";
    public static final String PARAM_USER_SETTING = "language_id";
    public static final String LOGO_PACKAGE = "logo.maker.logomaker";
}
