// Stand-in for the TopOn (AnyThink) SDK (com.anythink.nativead.api.NativeAd): not served here.
// This stand-in's network has no fill, so no NativeAd is ever made.
package com.anythink.nativead.api;

import android.view.View;

public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);

    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);

    public abstract boolean isNativeExpress();

    public abstract ATNativeMaterial getAdMaterial();

    public abstract void renderAdContainer(ATNativeAdView view, View selfRenderView);

    public abstract void prepare(ATNativeAdView view, ATNativePrepareInfo nativePrepareInfo);
}
