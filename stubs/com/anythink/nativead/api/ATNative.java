// Stand-in for the TopOn (AnyThink) SDK (com.anythink.nativead.api.ATNative): not served here.
// A network with no fill: makeAdRequest reports onNativeAdLoadFail (no fill) on the main looper,
// and there is never a NativeAd to hand out.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ErrorCode;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(ErrorCode.getErrorCode(ErrorCode.noADError, "", ""));
            }
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
