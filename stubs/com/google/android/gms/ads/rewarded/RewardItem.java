// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.rewarded.RewardItem): not served here.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this has no getAmount or getType.
 */
public interface RewardItem {
}
