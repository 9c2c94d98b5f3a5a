// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): not served here.
// Initialising does nothing: this stand-in is a network that never has an ad to serve.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.d("MobileAds", "initialize: stand-in SDK, no ads are served");
    }
}
