package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanix.customadstimer.AppDataUtils;

/** Banners from ad unit ids the screen holds (see config.AppConfig), on the network it names. */
public abstract class AdLoader {

    public static void loadBannerAd(Activity activity, ViewGroup adContainer, View loadingView,
                                    String primaryAdId, String secondaryAdId, String tertiaryAdId,
                                    String adNetwork, AppDataUtils.BannerCallback callback) {
        AppDataUtils.loadBannerAdWithIds(activity, adContainer, loadingView, primaryAdId, secondaryAdId, tertiaryAdId,
                adNetwork, AppDataUtils.BannerSize.BANNER, callback);
    }
}
