// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback): not served here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
