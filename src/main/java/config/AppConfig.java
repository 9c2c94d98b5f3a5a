package config;

import android.content.Context;

import com.jaltanix.customadstimer.AppDataUtils;

/**
 * The ad settings screens read as fields: the ad network and the ad unit ids of the app data
 * (banner ids in three tiers, the app open id). {@link #configure} reads them again.
 */
public abstract class AppConfig {
    /** Google's published sample ad units, for test builds. */
    private static final String TEST_BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String TEST_APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    public static String adNetwork = AppDataUtils.NETWORK_GOOGLE;
    public static String primaryAdId = "";
    public static String secondaryAdId = "";
    public static String tertiaryAdId = "";
    public static String APP_OPEN_AD_UNIT_ID = "";

    static {
        configure(null, false);
    }

    /** Reads the settings from the app data; with testAds, Google's sample ad units are used instead. */
    public static void configure(Context context, boolean testAds) {
        if (context != null) {
            AppDataUtils.initAdsSdk(context);
        }
        adNetwork = AppDataUtils.getAdNetwork();
        if (testAds) {
            primaryAdId = TEST_BANNER_AD_UNIT_ID;
            secondaryAdId = "";
            tertiaryAdId = "";
            APP_OPEN_AD_UNIT_ID = TEST_APP_OPEN_AD_UNIT_ID;
            return;
        }
        String[] bannerIds = AppDataUtils.getAdIds(AppDataUtils.FORMAT_BANNER);
        primaryAdId = bannerIds[0];
        secondaryAdId = bannerIds[1];
        tertiaryAdId = bannerIds[2];
        APP_OPEN_AD_UNIT_ID = AppDataUtils.getAdIds(AppDataUtils.FORMAT_APP_OPEN)[0];
    }
}
