// Stand-in for the TopOn (AnyThink) SDK (com.anythink.core.api.ATNetworkConfirmInfo): not served here.
package com.anythink.core.api;

public abstract class ATNetworkConfirmInfo {
}
