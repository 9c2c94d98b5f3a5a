package ads;

import app.dalsavio.AdScreenNames;

/** Ad placements of the home screen (names of {@link AdScreenNames}). */
public abstract class AdIds {
    public static final String LINK_LAUNCH_AD = AdScreenNames.interstitialMainScreen;
    public static final String HOME_BANNER_AD = AdScreenNames.bannerNewHomeActivity;
    public static final String CREATE_LOGO_AD = AdScreenNames.interstitialHomeLogoActivity;
}
