// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdActivity): not served here.
// The SDK's full-screen ad activity; this stand-in never starts it (no ad is ever shown).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
