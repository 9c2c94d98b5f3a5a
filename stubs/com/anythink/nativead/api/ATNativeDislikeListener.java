// Stand-in for the TopOn (AnyThink) SDK (com.anythink.nativead.api.ATNativeDislikeListener): not served here.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
