// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd): not served here.
// Only held in fields by the app's ad code; this stand-in never makes one.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
