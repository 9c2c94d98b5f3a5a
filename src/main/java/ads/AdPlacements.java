package ads;

import app.dalsavio.AdScreenNames;

/** Ad placements of the poster editor's own panels (names of {@link AdScreenNames}). */
public abstract class AdPlacements {
    public static final String EDITOR_NATIVE = AdScreenNames.nativeEditPoster;
    public static final String BACK_INTERSTITIAL = AdScreenNames.interstitialBackOfPoster;
}
