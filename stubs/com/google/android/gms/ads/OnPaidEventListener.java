// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.OnPaidEventListener): not served here.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
