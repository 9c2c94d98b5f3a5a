/*
 * Wraps a Play Billing client for the app. On construction it builds the client and starts a
 * connection. After that it looks up product prices, starts purchase screens, and checks, consumes
 * or lists owned purchases. Completed purchases come back through the listener set in
 * initBillingClient, are acknowledged if needed, and reach BillingEventListener.onPurchased with
 * the product id read from the purchase JSON. Every result meant for a caller is posted through
 * mainHandler, so callers' listeners run on the main thread. Each public query, purchase and check
 * method does nothing while billingClient is null.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager {
    /**
     * Handler on the main looper. Every callback to a caller's listener is posted through it, so
     * listeners run on the main thread whatever thread the billing library used for its own
     * callback.
     */
    Handler mainHandler;
    /**
     * Created by initBillingClient. While it is null, the query, purchase and check methods return
     * without doing anything.
     */
    private BillingClient billingClient;
    /**
     * Product ids of owned one-time products. refreshPurchases rebuilds it when its one-time query
     * succeeds, and getPurchasedInAppIds hands out this same list.
     */
    List<String> purchasedInAppIds;
    /**
     * Product ids of owned subscriptions. refreshPurchases rebuilds it when its subscription query
     * succeeds, and getPurchasedSubIds hands out this same list.
     */
    List<String> purchasedSubIds;
    private final Context context;

    /**
     * Receives connection events from connect and purchase outcomes from handlePurchase. If it is
     * null, those events are dropped.
     */
    BillingEventListener listener;
    private long retryDelayMs = 1000;

    /**
     * Callback for refreshPurchases. One of the two methods is called after both the one-time and
     * the subscription queries have answered.
     */
    public interface PurchaseStatusListener {
        void onHasPurchases();
        void onNoPurchases();
    }


    /**
     * Result of checkSubscriptionPurchased. True is posted when a subscription purchase returned
     * by the query carries the requested product id.
     */
    public interface SubscriptionCheckListener {
        void onResult(boolean isSubscribed);
    }

    /**
     * Result of checkInAppPurchased. True is posted when a one-time purchase returned by the query
     * carries the requested product id.
     */
    public interface InAppCheckListener {
        void onResult(boolean isBought);
    }

    /**
     * Result of consumePurchase. onError covers a failed query, no owned one-time purchases,
     * purchase JSON that can't be parsed, and a consume call that fails.
     */
    public interface ConsumeListener {
        void onSuccess();
        void onError();
    }

    /**
     * Receives the price data built by querySubscriptionInfo or queryOneTimeProductInfo, always on
     * the main thread.
     */
    public interface ProductInfoListener {
        void onProductInfo(ProductInfo productInfo);
    }

    /**
     * onReady follows a successful setup. onDisconnected follows a failed setup or a lost service
     * connection. onPurchased follows once a purchase is known to be acknowledged. onFailure
     * follows when acknowledging fails or the product id can't be read from the purchase.
     */
    public interface BillingEventListener {
        void onReady();
        void onFailure();
        void onDisconnected();
        void onPurchased(String productId, Purchase purchase);
    }

    /**
     * The lists and handler are set up before initBillingClient and connect, because connect needs
     * billingClient to exist and its callbacks post through mainHandler. The connection result
     * reaches listener later, asynchronously.
     */
    public BillingManager(Context context, BillingEventListener listener) {
        this.purchasedInAppIds = new ArrayList<>();
        this.purchasedSubIds = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        initBillingClient();
        connect();
    }



    /**
     * Builds the client with a purchases-updated listener, which is where the results of
     * launchBillingFlow arrive. Only an OK result with a non-null list is processed, so cancelled
     * or failed flows produce no event. Pending purchases are enabled for one-time products; such
     * purchases reach handlePurchase but stop there because their state is not PURCHASED.
     */
    public void initBillingClient() {
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    }
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }


    /**
     * Queries a subscription and reports the price of its first offer.
     * If the first pricing phase is free, the second phase is reported as a free trial.
     */
    public void querySubscriptionInfo(String productId, ProductInfoListener listener) {
        if(billingClient == null) return;
        List<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    try{
                        // Only the first returned product and its first offer are used. An empty
                        // product list, or a product with no offers, ends here without calling the
                        // listener.
                        if(productDetailsList.size()>0){
                            List offers = productDetailsList.get(0).getSubscriptionOfferDetails();
                            if(offers==null || offers.size()<=0) return;
                            List productDetailsParamsList = ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsList.get(0))
                                            .setOfferToken(((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken())
                                            .build()
                            );
                            // Index 0 is the first pricing phase of the first offer; it decides
                            // which branch below runs.
                            ProductDetails.SubscriptionOfferDetails selectedOffer = productDetailsList.get(0).getSubscriptionOfferDetails().get(0);
                            ProductDetails.PricingPhase firstPhase = selectedOffer.getPricingPhases().getPricingPhaseList().get(0);
                            // A first phase whose formatted price reads exactly "Free" marks a
                            // trial. The second phase then supplies the price and freeTrial is
                            // true. Example: phases Free then 4_990_000 micros give priceAmount
                            // 4.99 with freeTrial true, while a first phase of 2_990_000 micros
                            // takes the else branch and gives 2.99 with freeTrial false. A trial
                            // offer with no second phase throws on get(1), and the catch below
                            // ends the callback without a result.
                            if(firstPhase.getFormattedPrice().equals("Free")) {
                                String formattedPrice = selectedOffer.getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice();
                                // Micros divided by 1_000_000.0 give the amount in currency units,
                                // e.g. 4_990_000 becomes 4.99.
                                double priceAmount = selectedOffer.getPricingPhases().getPricingPhaseList().get(1).getPriceAmountMicros() / 1_000_000.0;
                                // Removes a trailing space-plus-parenthesised suffix from the
                                // title, so "Premium (Example)" becomes "Premium"; a title without
                                // one is left as is. With two suffixes, as in "A (b) (c)", only
                                // the last is removed, because the atomic group cannot stretch the
                                // first match to the end.
                                Pattern pattern = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE);
                                Matcher matcher = pattern.matcher(productDetailsList.get(0).getTitle());
                                String title = matcher.replaceAll("");

                                String description = productDetailsList.get(0).getDescription();
                                // The symbol comes from the phase's ISO 4217 currency code and is
                                // rendered for the default locale.
                                Currency currency = Currency.getInstance(selectedOffer.getPricingPhases().getPricingPhaseList().get(1).getPriceCurrencyCode());
                                String currencySymbol = currency.getSymbol();
                                if(mainHandler!=null) {
                                    String finalTitle = title;
                                    // The values are held in effectively final locals so the
                                    // posted lambda can build ProductInfo on the main thread.
                                    mainHandler.post(() -> {
                                        ProductInfo productInfo = new ProductInfo(finalTitle, formattedPrice, priceAmount, description,true,currencySymbol);
                                        listener.onProductInfo(productInfo);
                                    });
                                }
                            } else {
                                // No free first phase, so the first phase itself is reported with
                                // freeTrial false.
                                String formattedPrice = selectedOffer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                double priceAmount = selectedOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1_000_000.0;
                                Pattern pattern = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE);
                                Matcher matcher = pattern.matcher(productDetailsList.get(0).getTitle());
                                String title = matcher.replaceAll("");
                                String description = productDetailsList.get(0).getDescription();
                                Currency currency = Currency.getInstance(selectedOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode());
                                String currencySymbol = currency.getSymbol();
                                if(mainHandler!=null) {
                                    String finalTitle = title;
                                    mainHandler.post(() -> {
                                        ProductInfo productInfo = new ProductInfo(finalTitle, formattedPrice, priceAmount, description,false,currencySymbol);
                                        listener.onProductInfo(productInfo);
                                    });
                                }
                            }

                        }
                    } catch(Exception e) {

                    }
                }
        );
    }

    /**
     * Queries a one-time product and reports its price information.
     */
    public void queryOneTimeProductInfo(String productId, ProductInfoListener listener) {
        List<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        // The params are built before this check, but nothing is sent without a client. The
        // reported ProductInfo has the same shape as for subscriptions, with freeTrial set to
        // false.
        if(billingClient==null) return;
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    try{
                        if(productDetailsList.size()>0){
                            List productDetailsParamsList = ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsList.get(0))
                                            .build()
                            );
                            // A one-time product carries a single offer. When it is null, the
                            // listener is not called.
                            ProductDetails.OneTimePurchaseOfferDetails selectedOffer = productDetailsList.get(0).getOneTimePurchaseOfferDetails();
                            if(selectedOffer != null) {
                                String formattedPrice = selectedOffer.getFormattedPrice();
                                // Uses the same micros conversion, title trimming and currency
                                // symbol lookup as querySubscriptionInfo.
                                double priceAmount = selectedOffer.getPriceAmountMicros() / 1_000_000.0;
                                Pattern pattern = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE);
                                Matcher matcher = pattern.matcher(productDetailsList.get(0).getTitle());
                                String title = matcher.replaceAll("");
                                String description = productDetailsList.get(0).getDescription();
                                Currency currency = Currency.getInstance(selectedOffer.getPriceCurrencyCode());
                                String currencySymbol = currency.getSymbol();
                                if(mainHandler!=null) {
                                    mainHandler.post(() -> {
                                        ProductInfo productInfo = new ProductInfo(title, formattedPrice, priceAmount, description,false,currencySymbol);
                                        listener.onProductInfo(productInfo);
                                    });
                                }
                            }
                        }
                    } catch(Exception e) {

                    }
                }
        );
    }


    /**
     * First step of a purchase. It fetches ProductDetails for the id and type, then hands them to
     * launchBillingFlow. An empty result stops the purchase here, and no event reaches the
     * listener.
     */
    private void launchPurchaseFlow(Activity activity, String productId, String productType) {
        List productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
        );
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        if(billingClient!=null) {
            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {
                        if(productDetailsList.size()>0){
                            launchBillingFlow(activity, productDetailsList, productId, productType);
                        }
                    }
            );
        }
    }

    /**
     * Delivers onPurchased on the main thread. It is dropped when no listener was given.
     */
    private void notifyPurchaseSuccess(String productId, Purchase purchase) {
        if(mainHandler!=null && listener!=null) {
            mainHandler.post(() -> listener.onPurchased(productId, purchase));
        }
    }

    /**
     * Reads productId from the purchase's original JSON and reports it through onPurchased. JSON
     * that can't be parsed or lacks productId leads to onFailure instead.
     */
    private void delighlyPurchase(Purchase purchase) {
        String json = purchase.getOriginalJson();
        try {
            JSONObject obj = new JSONObject(json);
            String productId = obj.getString("productId");
            notifyPurchaseSuccess(productId, purchase);
        } catch(Exception e) {
            notifyPurchaseFailure();
        }

    }

    /**
     * Delivers onFailure on the main thread. It is dropped when no listener was given.
     */
    private void notifyPurchaseFailure() {
        if(mainHandler!=null && listener!=null) {
            mainHandler.post(() -> listener.onFailure());
        }
    }

    /**
     * Entry point for each purchase delivered by the purchases-updated listener. States other than
     * PURCHASED, such as PENDING, return early. An unacknowledged purchase is acknowledged first
     * and reported only if that succeeds; an already acknowledged one is reported at once. Either
     * way, onPurchased comes only for an acknowledged purchase.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;

        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, ackResult -> {
                if (ackResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    delighlyPurchase(purchase);
                } else {
                    notifyPurchaseFailure();
                }
            });
        } else {
            delighlyPurchase(purchase);
        }
    }

    /**
     * Posted to the main thread because the billing screen is launched from activity. A
     * subscription needs an offer token, taken from its first offer; with no offers,
     * productDetailsParamsList stays null and nothing is launched. A one-time product needs no
     * token. The outcome arrives through the purchases-updated listener, not through this method.
     */
    private void launchBillingFlow(Activity activity, List productDetailsList, String productId, String productType) {
        mainHandler.post(() -> {
            List productDetailsParamsList = null;
            if(productType.equals(BillingClient.ProductType.SUBS)){
                List offers = ((ProductDetails) productDetailsList.get(0)).getSubscriptionOfferDetails();
                if(offers!=null && offers.size()>0) {
                    productDetailsParamsList= ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails((ProductDetails) productDetailsList.get(0))
                                    .setOfferToken(((ProductDetails.SubscriptionOfferDetails) ((ProductDetails) productDetailsList.get(0)).getSubscriptionOfferDetails().get(0)).getOfferToken())
                                    .build()
                    );
                }
            } else {
                productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails((ProductDetails) productDetailsList.get(0))
                                .build()
                );
            }
            if(productDetailsParamsList!=null){
                BillingFlowParams billingFlowParams =
                        BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
            }
        });
    }

    /**
     * Opens the purchase screen for a one-time product. Success arrives later as onPurchased.
     */
    public void purchaseInApp(Activity activity, String productId) {
        launchPurchaseFlow(activity, productId, BillingClient.ProductType.INAPP);
    }

    /**
     * Opens the purchase screen for a subscription using its first offer. Success arrives later as
     * onPurchased.
     */
    public void purchaseSubscription(Activity activity, String productId) {
        launchPurchaseFlow(activity, productId, BillingClient.ProductType.SUBS);
    }

    /**
     * Finds owned one-time purchases whose productId equals the given id and consumes each one
     * with its purchase token, so the product can be bought again. Each consume posts onSuccess or
     * onError. A failed query or an empty purchase list posts onError.
     */
    public void consumePurchase(String productId, ConsumeListener listener) {
        if(billingClient!=null){
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases.size()>0) {
                            for(int i=0; i<purchases.size(); i++) {
                                String json = ((Purchase) purchases.get(i)).getOriginalJson();
                                try {
                                    JSONObject obj = new JSONObject(json);
                                    if(obj.has("productId")) {
                                        String productIdPurchased = obj.getString("productId");
                                        // The token is read from the JSON's purchaseToken field; a
                                        // matching purchase that lacks it is skipped.
                                        if(productId.equals(productIdPurchased) && obj.has("purchaseToken")) {
                                            String token = obj.getString("purchaseToken");
                                            ConsumeParams consumeParams =
                                                    ConsumeParams.newBuilder()
                                                            .setPurchaseToken(token)
                                                            .build();
                                            billingClient.consumeAsync(consumeParams, (consumeBillingResult, purchaseToken) -> {
                                                if (consumeBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    if (mainHandler != null) {
                                                        mainHandler.post(listener::onSuccess);
                                                    }
                                                } else {
                                                    if (mainHandler != null) {
                                                        mainHandler.post(listener::onError);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } catch(JSONException e) {
                                    if(mainHandler!=null) {
                                        mainHandler.post(listener::onError);
                                    }
                                }
                            }
                        } else {
                            if(mainHandler!=null) {
                                mainHandler.post(listener::onError);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Queries owned one-time purchases and compares each purchase's productId with the requested
     * id. A match posts true, while a non-match or unreadable JSON posts false. A failed query or
     * an empty list also posts false.
     */
    public void checkInAppPurchased(String productId, InAppCheckListener listener) {
        if(billingClient!=null){
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases.size()>0) {
                            for(int i=0; i<purchases.size(); i++) {
                                String json = ((Purchase) purchases.get(i)).getOriginalJson();
                                try {
                                    JSONObject obj = new JSONObject(json);
                                    if(obj.has("productId") && productId.equals(obj.getString("productId"))) {
                                        if(mainHandler != null && listener != null) {
                                            mainHandler.post(() -> listener.onResult(true));
                                        }
                                    } else {
                                        if(mainHandler != null && listener != null) {
                                            mainHandler.post(() -> listener.onResult(false));
                                        }
                                    }
                                } catch(JSONException e) {
                                    if(mainHandler != null && listener != null) {
                                        mainHandler.post(() -> listener.onResult(false));
                                    }
                                }
                            }
                        } else {
                            if(mainHandler != null && listener != null) {
                                mainHandler.post(() -> listener.onResult(false));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Same matching as checkInAppPurchased, but against subscription purchases. Purchase state is
     * not examined, so any returned subscription purchase with the id counts.
     */
    public void checkSubscriptionPurchased(String productId, SubscriptionCheckListener listener) {
        if(billingClient!=null){
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    (result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases.size()>0) {
                            for(int i=0; i<purchases.size(); i++) {
                                String json = ((Purchase) purchases.get(i)).getOriginalJson();
                                try {
                                    JSONObject obj = new JSONObject(json);
                                    if(obj.has("productId") && productId.equals(obj.getString("productId"))) {
                                        if(mainHandler != null && listener != null) {
                                            mainHandler.post(() -> listener.onResult(true));
                                        }
                                    } else {
                                        if(mainHandler != null && listener != null) {
                                            mainHandler.post(() -> listener.onResult(false));
                                        }
                                    }
                                } catch(JSONException e) {
                                    if(mainHandler != null && listener != null) {
                                        mainHandler.post(() -> listener.onResult(false));
                                    }
                                }
                            }
                        } else {
                            if(mainHandler != null && listener != null) {
                                mainHandler.post(() -> listener.onResult(false));
                            }
                        }
                    }
            );
        }
    }

    /**
     * True once initBillingClient has run, whether or not a connection exists.
     */
    public boolean isClientCreated() {
        return billingClient!=null;
    }

    /**
     * True only after the setup started by connect has succeeded and before the connection ends.
     */
    public boolean isClientReady() {
        return isClientCreated() && billingClient.isReady();
    }

    /**
     * Rebuilds both id lists in sequence. The subscription query starts only inside the one-time
     * query's callback, so the final verdict sees both results. A list is cleared and refilled
     * only when its own query returns OK; otherwise it keeps ids from an earlier refresh.
     * Purchases are taken regardless of purchase state, and an entry whose JSON can't be parsed is
     * skipped.
     */
    public void refreshPurchases(PurchaseStatusListener cLis) {
        if(billingClient!=null){
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (result, purchases) -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            purchasedInAppIds.clear();
                            if (purchases.size()>0) {
                                for(int i=0; i<purchases.size(); i++) {
                                    String json = ((Purchase) purchases.get(i)).getOriginalJson();
                                    try {
                                        JSONObject obj = new JSONObject(json);
                                        if(obj.has("productId")) {
                                            String productIdPurchased = obj.getString("productId");
                                            purchasedInAppIds.add(productIdPurchased);
                                        }
                                    } catch(JSONException e) {
                                    }
                                }
                            }
                            billingClient.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                    (resultSubs, purchasesSubs) -> {
                                        if (resultSubs.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            purchasedSubIds.clear();
                                            if (purchasesSubs.size()>0) {
                                                for(int i=0; i<purchasesSubs.size(); i++) {
                                                    String json = ((Purchase) purchasesSubs.get(i)).getOriginalJson();
                                                    try {
                                                        JSONObject obj = new JSONObject(json);
                                                        if(obj.has("productId")) {
                                                            String productIdPurchased = obj.getString("productId");
                                                            purchasedSubIds.add(productIdPurchased);
                                                        }
                                                    } catch(JSONException e) {
                                                    }
                                                }
                                            }
                                        }
                                        // There are purchases when either list is non-empty.
                                        // Example: one-time ids [a] with an empty subscription
                                        // list give onHasPurchases, and two empty lists give
                                        // onNoPurchases. If the subscription query failed, its
                                        // list still holds earlier ids and counts here.
                                        if(purchasedInAppIds==null || purchasedInAppIds.size()<=0) {
                                            if(purchasedSubIds==null || purchasedSubIds.size()<=0) {
                                                notifyNoPurchases(cLis);
                                            } else {
                                                notifyHasPurchases(cLis);
                                            }
                                        } else {
                                            notifyHasPurchases(cLis);
                                        }
                                    }
                            );
                        } else {
                            // The one-time query failed, so purchasedInAppIds keeps its earlier
                            // contents. The lists are judged only if the subscription query
                            // succeeds.
                            billingClient.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                    (resultSubs, purchasesSubs) -> {
                                        if (resultSubs.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            purchasedSubIds.clear();
                                            if (purchasesSubs.size()>0) {
                                                for(int i=0; i<purchasesSubs.size(); i++) {
                                                    String json = ((Purchase) purchasesSubs.get(i)).getOriginalJson();
                                                    try {
                                                        JSONObject obj = new JSONObject(json);
                                                        if(obj.has("productId")) {
                                                            String productIdPurchased = obj.getString("productId");
                                                            purchasedSubIds.add(productIdPurchased);
                                                        }
                                                    } catch(JSONException e) {
                                                    }
                                                }
                                            }
                                            if(purchasedInAppIds==null || purchasedInAppIds.size()<=0) {
                                                if(purchasedSubIds==null || purchasedSubIds.size()<=0) {
                                                    notifyNoPurchases(cLis);
                                                } else {
                                                    notifyHasPurchases(cLis);
                                                }
                                            } else {
                                                notifyHasPurchases(cLis);
                                            }
                                        } else {
                                            // Both queries failed. This is reported as no
                                            // purchases, whatever the lists still hold.
                                            notifyNoPurchases(cLis);
                                        }
                                    }
                            );
                        }
                    }
            );
        }
    }

    /**
     * Posts onNoPurchases to the main thread. It is skipped when no callback was given.
     */
    private void notifyNoPurchases(PurchaseStatusListener cLis) {
        if(cLis!=null) {
            if(mainHandler!=null) {
                mainHandler.post(() -> cLis.onNoPurchases());
            }
        }
    }

    /**
     * Posts onHasPurchases to the main thread. It is skipped when no callback was given.
     */
    private void notifyHasPurchases(PurchaseStatusListener cLis) {
        if(cLis!=null) {
            if(mainHandler!=null) {
                mainHandler.post(() -> cLis.onHasPurchases());
            }
        }
    }

    /**
     * Returns the list that refreshPurchases clears and refills, not a copy. Read it after
     * onHasPurchases or onNoPurchases to see the latest ids.
     */
    public List<String> getPurchasedInAppIds() {
        return purchasedInAppIds;
    }

    /**
     * Returns the same list that refreshPurchases clears and refills for subscriptions.
     */
    public List<String> getPurchasedSubIds() {
        return purchasedSubIds;
    }



    /**
     * Starts a connection only when none is ready, so calls made while connected do nothing. A
     * successful setup posts onReady. Any other setup result, and a later loss of the service,
     * both post onDisconnected rather than onFailure. Nothing here reconnects on its own; calling
     * connect again starts a new attempt.
     */
    public void connect() {
        if(billingClient!=null && !billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (mainHandler != null && listener != null) {
                            mainHandler.post(listener::onReady);
                        }
                    } else {
                        if (mainHandler != null && listener != null) {
                            mainHandler.post(listener::onDisconnected);
                        }
                    }
                }
                @Override public void onBillingServiceDisconnected() {
                    if (mainHandler != null && listener != null) {
                        mainHandler.post(listener::onDisconnected);
                    }
                }
            });
        }
    }

    /**
     * Ends the connection only when it is ready. billingClient stays non-null afterwards, so
     * isClientCreated still returns true.
     */
    public void disconnect() {
        if(isClientReady()) {
            billingClient.endConnection();
        }
    }
}
