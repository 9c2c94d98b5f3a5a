// Stand-in for the TopOn (AnyThink) SDK (com.anythink.nativead.api.ATNativeAdView): not served here.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
