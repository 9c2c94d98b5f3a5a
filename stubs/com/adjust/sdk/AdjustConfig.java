// Stand-in for the Adjust SDK (com.adjust.sdk.AdjustConfig): not served here.
package com.adjust.sdk;

public class AdjustConfig {
    public static final String AD_REVENUE_ADMOB = "admob_sdk";
}
