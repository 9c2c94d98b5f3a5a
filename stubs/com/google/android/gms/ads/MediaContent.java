// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.MediaContent): not served here.
package com.google.android.gms.ads;

public interface MediaContent {
}
