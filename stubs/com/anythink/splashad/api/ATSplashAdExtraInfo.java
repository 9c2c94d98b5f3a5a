// Stand-in for the TopOn (AnyThink) SDK (com.anythink.splashad.api.ATSplashAdExtraInfo): not served here.
package com.anythink.splashad.api;

public abstract class ATSplashAdExtraInfo {
}
