// Stand-in for the Adjust SDK (com.adjust.sdk.AdjustAdRevenue): not served here.
package com.adjust.sdk;

/**
 * Kept only for toString, which the Adjust stub logs instead of sending.
 */
public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueUnit;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueUnit(String adRevenueUnit) {
        this.adRevenueUnit = adRevenueUnit;
    }

    @Override
    public String toString() {
        return source + " " + revenue + " " + currency + " " + adRevenueUnit;
    }
}
