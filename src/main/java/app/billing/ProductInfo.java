/*
 * Holds, as set once by its constructor, the title, prices, description and trial flag that the
 * billing queries pass to a ProductInfoListener.
 */
package app.billing;

/**
 * Holds price and description information of a product.
 */
public class ProductInfo {
    String title;
    String formattedPrice;
    String description;
    String currencySymbol;
    /**
     * Amount in currency units, converted from micros; for example, 4_990_000 micros becomes 4.99.
     */
    double priceAmount;
    /**
     * True when a subscription's first pricing phase was free; the price fields then describe the
     * phase that follows it.
     */
    boolean freeTrial;

    /**
     * The parameter order differs from the field order: priceAmount comes third and currencySymbol
     * last.
     */
    public ProductInfo(String title, String formattedPrice, double priceAmount, String description, boolean freeTrial, String currencySymbol) {
        this.title = title;
        this.formattedPrice = formattedPrice;
        this.description = description;
        this.currencySymbol = currencySymbol;
        this.priceAmount = priceAmount;
        this.freeTrial = freeTrial;
    }


    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDescription() {
        return description;
    }

    public double getPriceAmount() {
        return priceAmount;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFreeTrial() {
        return freeTrial;
    }
}
