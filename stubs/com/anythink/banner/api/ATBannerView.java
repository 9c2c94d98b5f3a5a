// Stand-in for the TopOn (AnyThink) SDK (com.anythink.banner.api.ATBannerView): not served here.
// A banner of a network with no fill: loadAd reports onBannerFailed (no fill) on the main looper.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ErrorCode;

import java.util.HashMap;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailed(ErrorCode.getErrorCode(ErrorCode.noADError, "", ""));
            }
        });
    }
}
