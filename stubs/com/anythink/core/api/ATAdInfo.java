// Stand-in for the TopOn (AnyThink) SDK (com.anythink.core.api.ATAdInfo): not served here.
// Describes a shown ad; this stand-in never shows one, so none is made.
package com.anythink.core.api;

public abstract class ATAdInfo {
    public abstract int getNetworkFirmId();

    public abstract String getNetworkPlacementId();

    public abstract String getFormat();

    public abstract Double getPublisherRevenue();

    public abstract String getCurrency();
}
