package ads;

import app.dalsavio.AdScreenNames;

/** Ad placements of the poster editor (names of {@link AdScreenNames}). */
public abstract class AdKeys {
    public static final String interstitialPosterActivity = AdScreenNames.interstitialBackOfPoster;
    public static final String bannerPosterActivity = AdScreenNames.bannerPosterActivity;
}
