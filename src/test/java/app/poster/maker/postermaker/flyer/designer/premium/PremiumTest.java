package app.poster.maker.postermaker.flyer.designer.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jaltanix.customadstimer.AppDataUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import app.billing.BillingManager;
import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import listeners.ItemsUpdateListener;
import o5.AppUtils;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

// The premium screens as the program opens them. No store can be reached here: the billing library
// cannot bind to Google Play, so every answer is unpaid; a purchase exists only where a test hands
// one to the listener BillingManager gave the billing library (as Play would after a purchase).
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Screens are matched by class name, so these strings must follow any rename or move of those
     * classes.
     */
    static final String PKG = "app.poster.maker.postermaker.flyer.designer";
    static final String SPLASH = PKG + ".main.PMSplashActivity";
    static final String NEW_PREMIUM = PKG + ".premium.NewPremiumActivity";
    static final String WEEKLY = PKG + ".premium.WeeklyPremiumActivity";
    static final String CHRISTMAS = PKG + ".premium.PremiumChristmasActivity";
    static final String PURCHASED = PKG + ".main.PremiumPurchasedActivity";

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application and preferences. The helper is set up
        // and the plan ids are written again before every test.
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        AppDataUtils.setPremiumUser(false);
        // the plans of the app data, as the splash keeps them
        PrefsHelper.putString2("base_plan", "premium_yearly");
        PrefsHelper.putString2("offer_plan", "premium_yearly_offer");
        PrefsHelper.putString2("lifetime_offer", "premium_lifetime");
        PrefsHelper.putString2("Subscription_New_Weekly", "premium_weekly_new");
        PrefsHelper.putString2("Subscription_Weekly", "premium_weekly");
        PrefsHelper.putString2("Subscription_1_Month", "premium_monthly");
        PrefsHelper.putString2("Subscription_6_Month", "premium_six_months");
    }

    // The premium flag is kept in memory too, and the Remote Config data file in the system's
    // properties: no later test of this run starts as a premium user or with a test's offers
    @After
    public void tearDown() {
        AppDataUtils.setPremiumUser(false);
        System.clearProperty("remoteconfig.file");
    }

    // The premium screen PremiumRouter picks from the settings, as a locked feature's screen (here a
    // plain host activity) opens it.
    private static Activity openPremium(String tag) throws Exception {
        // A plain activity gives openPremiumActivity a context to start from. The premium screen
        // it starts is then taken with next().
        Activity lockedFeature = Robolectric.buildActivity(Activity.class).setup().get();
        // PremiumRouter is called by reflection. A change to its name or to the parameters
        // (Context, String, String, boolean) fails here at run time, not at compile time.
        Class.forName("utils.PremiumRouter")
                .getMethod("openPremiumActivity", Context.class, String.class, String.class, boolean.class)
                .invoke(null, lockedFeature, AppUtils.IS_FROM_SPLASH_KEY, tag, false);
        return AppRunner.next();
    }

    // Hands the screen's BillingManager a purchase the way the billing library does: through the
    // PurchasesUpdatedListener the manager gave the library when it built its client.
    private static void deliverPurchase(Activity screen, String productId, boolean acknowledged, int state) throws Exception {
        // The listener may sit in the client or in a billing library object the client holds.
        // Depth 2 searches those levels.
        PurchasesUpdatedListener listener = findListener(field(field(screen, "billingManager"), "billingClient"), 2);
        // Each product gets its own token. The billing library reads purchaseState 4 as pending
        // and 0 as purchased.
        String json = "{\"orderId\":\"GPA.0000-0000\",\"packageName\":\"" + screen.getPackageName() + "\",\"productId\":\""
                + productId + "\",\"purchaseTime\":1700000000000,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":" + acknowledged + "}";
        // The Purchase constructor parses the JSON and throws on malformed text.
        List<Purchase> purchases = Collections.singletonList(new Purchase(json, "signature"));
        // An OK result code makes the list count as a real purchase update.
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
        AppRunner.settle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object holder, String name) throws Exception {
        // Only fields declared on the object's own class are found, and a field from a superclass
        // throws NoSuchFieldException. T is taken from the caller, so a wrong type fails at the
        // caller's assignment.
        Field field = holder.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(holder);
    }

    /**
     * The first listener in field order wins. null comes back when none is found, and
     * deliverPurchase then fails at its call.
     */
    private static PurchasesUpdatedListener findListener(Object holder, int depth) throws IllegalAccessException {
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(holder);
                if (value instanceof PurchasesUpdatedListener) {
                    return (PurchasesUpdatedListener) value;
                }
                // The search only goes into billing library objects, and the depth bound stops it
                // from following references back and forth.
                if (depth > 0 && value != null && value.getClass().getName().startsWith("com.android.billingclient.api.")) {
                    PurchasesUpdatedListener found = findListener(value, depth - 1);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private static void assertUnpaid() {
        assertFalse(AppDataUtils.isPremiumUser());
        assertFalse("ads stay on for an unpaid user", AdHelper.isAdFree());
    }

    // The splash's premium offer on a start after the onboarding: NewPremiumActivity with its plans;
    // with no store the prices stay loading.
    @Test
    public void splashOfferOpensThePlans() throws Exception {
        // These two flags make the start one after the onboarding, so the splash goes on to the
        // premium offer.
        PrefsHelper.putBoolean2("Language", true);
        PrefsHelper.putBoolean2(AppUtils.KEY_WELCOME_SHOWN, true);
        Activity screen = AppRunner.launch();
        // next() is null once no further screen opens. The loop then stops, and the assertion
        // below reports it.
        while (screen != null && !screen.getClass().getName().equals(NEW_PREMIUM)) {
            screen = AppRunner.next();
        }
        assertNotNull("the splash opened the premium offer", screen);
        List<String> texts = AppRunner.visibleTexts(screen);
        for (String plan : new String[]{"Lifetime", "Weekly", "1 Month", "6 Months", "Continue", "Restore purchases"}) {
            assertTrue(plan + " in " + texts, texts.contains(plan));
        }
        assertEquals(View.GONE, screen.findViewById(R.id.childLayoutWeeklyPlan).getVisibility());
        assertUnpaid();
    }

    // The program from its launcher with the Remote Config stand-in answering the given values (a data
    // file of this test's, in place of the shipped one until tearDown), up to the given screen.
    private static Activity launchWithRemoteConfig(String values, String screenName) throws Exception {
        // The file is removed when the JVM exits, and the property pointing to it is cleared in
        // tearDown.
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), values.getBytes(StandardCharsets.UTF_8));
        // The property is set before the launch because the splash reads the values while it
        // starts.
        System.setProperty("remoteconfig.file", file.getPath());
        Activity screen = AppRunner.launch();
        while (screen != null && !screen.getClass().getName().equals(screenName)) {
            screen = AppRunner.next();
        }
        assertNotNull("the splash opened " + screenName, screen);
        return screen;
    }

    // The weekly and the Christmas offers, each turned on in Remote Config, as the splash opens them
    // for a returning user under the premium show limit. Continue buys nothing without the store; the
    // Christmas offer's timer counts down to the shipped data's end time.
    @Test
    public void remoteConfigTurnsOnTheWeeklyAndChristmasOffers() throws Exception {
        PrefsHelper.putBoolean2("Language", true);
        PrefsHelper.putBoolean2(AppUtils.KEY_WELCOME_SHOWN, true);
        Activity weekly = launchWithRemoteConfig("{\"show_weekly_plan_premium_screen\": true}", WEEKLY);
        assertTrue(AppRunner.visibleTexts(weekly).contains("Continue"));
        AppRunner.tap(weekly.findViewById(R.id.v1));
        assertNull(AppRunner.next());
        assertUnpaid();

        // The path is relative to the working directory, so the shipped file is found only when
        // tests run from the module folder.
        JSONObject shipped = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/remote-config.json")), StandardCharsets.UTF_8));
        // The offer is turned on over the shipped values, which keeps the shipped end time the
        // countdown uses.
        Activity christmas = launchWithRemoteConfig(shipped.put("show_christmas_offer", true).toString(), CHRISTMAS);
        // the plan rows, each loading its price (which no store answers here)
        for (int plan : new int[]{R.id.layoutLifetimeOffer, R.id.layoutWeekly, R.id.layoutOneMonth, R.id.layoutSixMonth}) {
            assertTrue(christmas.findViewById(plan).isShown());
        }
        assertTrue(christmas.findViewById(R.id.loadingWeekly).isShown());
        assertTrue(AppRunner.visibleTexts(christmas).contains("Continue"));
        RecyclerView features = christmas.findViewById(R.id.rvPremiumChristmas);
        assertEquals(6, features.getAdapter().getItemCount());
        AppRunner.tap(christmas.findViewById(R.id.layoutWeekly));
        AppRunner.tap(christmas.findViewById(R.id.btnContinue));
        assertNull(AppRunner.next());
        assertUnpaid();

        // once the store answers (here: the test tells the screen's BillingManager it is ready, as the
        // billing library would), the lifetime offer counts down to the shipped end time
        BillingManager.BillingEventListener billingEvents = field(field(christmas, "billingManager"), "listener");
        // The test itself calls onReady on the listener the screen gave its BillingManager.
        billingEvents.onReady();
        AppRunner.settle();
        ViewGroup countdown = christmas.findViewById(R.id.countdownLayout);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < countdown.getChildCount(); i++) {
            shown.append(((TextView) countdown.getChildAt(i)).getText());
        }
        // At least one digit other than 0 shows that the end time still lies ahead. Once the
        // shipped end time has passed, the countdown would be all zeros and this check fails.
        assertTrue(shown.toString(), countdown.isShown() && shown.toString().matches(".*[1-9].*"));
    }

    // An unpaid user: a purchase attempt reaches no store and leaves the user unpaid; restore finds
    // nothing (both premium screens).
    @Test
    public void withoutTheStoreNothingIsBoughtOrRestored() throws Exception {
        Activity screen = openPremium(AppUtils.ST_BG_ITEM_PREFIX);
        assertEquals(NEW_PREMIUM, screen.getClass().getName());
        AppRunner.click(screen, R.id.btnSubscribe);
        AppRunner.click(screen, R.id.containerOneTimePurchase);
        assertNull("no purchase flow and no purchased screen", AppRunner.next());
        assertUnpaid();

        AppRunner.click(screen, R.id.textRestorePurchase);
        // Each premium screen has its own restore message: I1 here, e3 on the Christmas screen.
        assertEquals(screen.getString(R.string.I1), ShadowToast.getTextOfLatestToast());
        assertUnpaid();

        // cancelling is done in Google Play: the cancel screen opens Play's subscriptions page
        AppRunner.click(screen, R.id.textCancelSubscription);
        Activity cancel = AppRunner.next();
        assertEquals(PKG + ".CancelSubscriptionActivity", cancel.getClass().getName());
        AppRunner.click(cancel, R.id.cancel_subscription_manage);
        // Only the started intent is checked. Nothing opens Play here.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + PKG, play.getDataString());

        // With this flag set, the same tag opens the Christmas screen.
        PrefsHelper.putBoolean2(AppUtils.SHOW_CHRISTMAS_OFFER_KEY, true);
        Activity christmas = openPremium(AppUtils.ST_BG_ITEM_PREFIX);
        AppRunner.click(christmas, R.id.tvRestore);
        assertEquals(christmas.getString(R.string.e3), ShadowToast.getTextOfLatestToast());
        assertUnpaid();
    }

    // A purchase the store answers (here: the test) makes the user premium: ads off, screens that
    // listen for it told, and the purchased screen with the premium features. A purchase still
    // pending, or one that cannot be acknowledged without the store, unlocks nothing.
    @Test
    public void aPurchaseUnlocksPremium() throws Exception {
        Activity screen = openPremium(AppUtils.ST_BG_ITEM_PREFIX);
        // An unacknowledged purchase and a pending one come first. Neither may make the user
        // premium or open a screen.
        deliverPurchase(screen, "premium_weekly", false, 0);
        deliverPurchase(screen, "premium_weekly", true, 4);
        assertUnpaid();
        assertNull(AppRunner.next());

        // An array, so the anonymous listener can record the call.
        boolean[] told = {false};
        ItemsUpdateListener listener = new ItemsUpdateListener() {
            @Override
            public void onPremiumUpdated() {
                told[0] = true;
            }
        };
        // The listener is registered before the completed purchase and removed right after, so it
        // does not outlive this test.
        ViewUtils.registerListener(RuntimeEnvironment.getApplication(), listener);
        deliverPurchase(screen, "premium_weekly", true, 0);
        assertTrue(AppDataUtils.isPremiumUser());
        assertTrue("no ads for premium", AdHelper.isAdFree());
        assertTrue("listening screens are told", told[0]);
        ViewUtils.unregisterListener(RuntimeEnvironment.getApplication(), listener);
        // The premium screen closes, and the purchased screen is the next one started.
        assertTrue(screen.isFinishing());

        Activity purchased = AppRunner.next();
        assertEquals(PURCHASED, purchased.getClass().getName());
        List<String> texts = AppRunner.visibleTexts(purchased);
        assertTrue(texts.toString(), texts.contains("No ads"));
        assertTrue(texts.toString(), texts.contains("Unlimited premium templates"));
    }
}
