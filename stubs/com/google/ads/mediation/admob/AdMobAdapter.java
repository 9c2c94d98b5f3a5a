// Stand-in for Google Mobile Ads SDK's AdMob adapter (com.google.ads.mediation.admob.AdMobAdapter): not served here.
// Only named as the key of a request's network extras (e.g. the collapsible banner flag).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
