/*
 * Runs the premium purchase screen. It shows store prices for weekly, monthly, six-month and
 * lifetime plans, lets the user pick one and starts a Google Play Billing purchase through
 * BillingManager. onCreate reads the launch extras, builds the plan cards, creates the
 * BillingManager and the click listeners, and 300 ms later acts on a deep link that may preselect
 * a plan and press Subscribe. When billing is ready, queryPlanDetails fills in the prices and
 * savings. selectedPlan is set by the plan clicks and decides what Subscribe buys and which
 * analytics onPurchased sends before handing off to PremiumPurchasedActivity.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FeatureAdapter
import app.dalsavio.AdScreenNames
import app.billing.BillingManager
import app.billing.ProductInfo
import o5.AppUtils
import app.poster.maker.postermaker.flyer.designer.premium.PremiumBinding
import utils.AdHelper
import utils.AdjustEventTracker
import utils.AnalyticsLogger
import utils.HomeNavigator
import utils.NoOpAnalytics
import utils.PrefsHelper
import logging.Logger as DebugLogger
import utils.ViewUtils
import app.poster.maker.postermaker.flyer.designer.CancelSubscriptionActivity
import app.poster.maker.postermaker.flyer.designer.R
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity
import app.poster.maker.postermaker.flyer.designer.main.PremiumPurchasedActivity
import com.android.billingclient.api.Purchase
import com.jaltanix.customadstimer.AppDataUtils
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Acts as BillingManager's listener. onReady starts the price queries, onPurchased records a
 * completed purchase, and onFailure and onDisconnected do nothing.
 */
class NewPremiumActivity : BaseActivity(), BillingManager.BillingEventListener {

    /**
     * Created in setupClickListeners with this activity as its listener and disconnected in
     * onDestroy. It is null before creation, so every use goes through ?. and is skipped while
     * null.
     */
    private var billingManager: BillingManager? = null

    // ---- UI ----
    private lateinit var binding: PremiumBinding

    /**
     * Holds the elapsedRealtime of the last accepted Subscribe tap. onSubscribeClicked ignores
     * taps within 1200 ms of it.
     */
    private var lastClickTime = 0L

    // ---- State ----
    private var launchedFromLink = false
    /**
     * Set from the AppUtils.IS_FROM_BODING_KEY extra. Together with launchedFromLink, it makes
     * both back and purchase completion open the home screen before this activity finishes.
     */
    private var openedFromPromo = false
    private var backHandled = false

    // ---- Pricing / plans ----
    private var weeklyFreeTrial = false
    /**
     * Trial flags copied from each plan's ProductInfo. The matching plan click reads them to show
     * the trial text and switch the Subscribe label.
     */
    private var monthlyFreeTrial = false
    private var sixMonthFreeTrial = false

    /**
     * Numeric prices, 0 until the matching query returns. They feed the savings percentages, the
     * per-week figures and the purchase analytics value.
     */
    private var lifetimePrice = 0f
    private var sixMonthPrice = 0f
    private var monthlyPrice = 0f
    private var weeklyPrice = 0f

    private var selectedPlan = 3 // 1 weekly, 2 monthly, 3 six-month, 4 lifetime

    /**
     * Store-formatted price strings, empty until queried. They are shown in the free-trial text
     * and checked before purchase analytics are sent.
     */
    private var weeklyPriceText = ""
    private var monthlyPriceText = ""
    private var sixMonthPriceText = ""
    private var lifetimePriceText = ""

    private var weeklyDescription = ""
    private var monthlyDescription = ""
    private var sixMonthDescription = ""

    /**
     * Each price callback overwrites this, so the symbol from whichever query answered last is
     * used for every label built after it.
     */
    private var currencySymbol = ""
    /**
     * setupFillsFeatureList fills this in the order weekly, six-month, monthly.
     * ViewUtils.selectPlan indexes into that order, so index 1 is six-month and index 2 is
     * monthly.
     */
    private var planLayouts= arrayOf<ConstraintLayout>()

    private lateinit var featuresAdapter: FeatureAdapter

    /**
     * Taken from the AppUtils.TRACK_TAG_KEY extra and prefixed to click and purchase event names.
     * For example, "onboard" gives "onboard_week_click", and an empty value gives "_week_click".
     */
    private var campaignSource=""

    /**
     * Asks BillingManager for every plan's price and fills the cards. Lifetime uses the one-time
     * product query; weekly, monthly and six-month use the subscription query. Product ids come
     * from PrefsHelper keys, with string resources as the fallback. The monthly and six-month
     * queries are started only from inside the weekly callback, so weeklyPrice is already set when
     * their savings are computed.
     */
    private fun queryPlanDetails() {
        // Query lifetime plan
        billingManager?.queryOneTimeProductInfo(
            PrefsHelper.getString("lifetime_offer", getString(R.string.lifetime_plan_id))
        ) { planDetails: ProductInfo ->
            if (planDetails.formattedPrice != null) {
                lifetimePriceText = planDetails.formattedPrice
                lifetimePrice = planDetails.priceAmount.toFloat()
                currencySymbol = planDetails.currencySymbol

                // The shimmer placeholders are swapped for the real amount views only once a price
                // exists.
                ViewUtils.hide(binding.shimmerOfferAmount)
                ViewUtils.hide(binding.shimmerBaseAmount)
                ViewUtils.show(binding.textOfferAmount)
                ViewUtils.show(binding.textBaseAmount)

                // Uses US symbols whatever the device locale, so 1234.5 becomes "1,234.50".
                val actualPrice =
                    DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))
                        .format(planDetails.priceAmount)
                binding.textOfferAmount.text = currencySymbol + actualPrice

                // The base amount is four times the lifetime price: 9.99 is shown as 39.96.
                binding.textBaseAmount.text = currencySymbol +
                        String.format(Locale.US, "%.2f", lifetimePrice * 4)
            } else {
                // Without a formatted price, the whole one-time purchase container is hidden.
                ViewUtils.hide(binding.containerOneTimePurchase)
            }
        }

        // Query weekly subscription
        billingManager?.querySubscriptionInfo(
            PrefsHelper.getString("Subscription_Weekly",resources.getString(R.string.weekly_plan_id))
        ) { planDetails ->
            ViewUtils.hide(binding.shimmerLayoutWeeklyPlan)
            ViewUtils.show(binding.childLayoutWeeklyPlan)

            // These weekly values are stored before the nested queries below run. The monthly and
            // six-month savings divide by weeklyPrice.
            weeklyPriceText = planDetails.formattedPrice
            weeklyPrice = planDetails.priceAmount.toFloat()
            currencySymbol = planDetails.currencySymbol
            weeklyFreeTrial = planDetails.isFreeTrial
            weeklyDescription = planDetails.description

            if (weeklyPriceText != null) {
                binding.btnWeeklyPlan.isClickable = true
                binding.textWeeklyTitle.text = resources.getString(R.string.weekly_plan_title)
                // Unlike the lifetime amount, this DecimalFormat uses the device locale's
                // separators.
                val actualPrice =
                    DecimalFormat("#,##0.00").format(planDetails.priceAmount)
                binding.textWeeklyPrice.text = currencySymbol + actualPrice + "/"
            } else {
                binding.btnWeeklyPlan.isClickable = false
            }

            // Query monthly subscription
            billingManager?.querySubscriptionInfo(
                PrefsHelper.getString("Subscription_1_Month",getString(R.string.monthly_plan_id))
            ) { planDetails1 ->
                ViewUtils.hide(binding.shimmerLayoutMonthlyPlan)
                ViewUtils.show(binding.childLayoutMonthlyPlan)

                monthlyPriceText = planDetails1.formattedPrice
                monthlyPrice = planDetails1.priceAmount.toFloat()
                currencySymbol = planDetails1.currencySymbol
                monthlyFreeTrial = planDetails1.isFreeTrial
                monthlyDescription = planDetails1.description

                if (monthlyPriceText != null) {
                    binding.btnMonthlyPlan.isClickable = true
                    binding.textMonthlyTitle.text = getText(R.string.monthly_plan_title)

                    // Compares the monthly price to four weeks of the weekly plan. Weekly 3.00 and
                    // monthly 9.00 give (12 − 9) × 100 / 12 = 25, shown as "25% OFF". If
                    // weeklyPrice is 0, the divisor is 0 and the result is not a finite number.
                    val savePercentage = ((weeklyPrice * 4).toDouble() - monthlyPrice) *
                            100 / (weeklyPrice * 4).toDouble()

                    // Treats a month as four weeks: 9.00 / 4 is shown as 2.25/week.
                    binding.textMonthlyPerWeek.text = currencySymbol +
                            String.format(Locale.US, "%.2f", monthlyPrice / 4) + "/week"

                    // The base amount is the weekly price times four, 12.00 in the example above.
                    binding.textMonthlyBaseAmount.text = currencySymbol +
                            String.format(Locale.US, "%.2f", weeklyPrice * 4)

                    val savePercentageText = "${Math.round(savePercentage)}% OFF"
                    ViewUtils.show(binding.textMonthlyOff)
                    binding.textMonthlyOff.text = savePercentageText

                    binding.textMonthlyPrice.text = currencySymbol +
                            DecimalFormat("#,##0.00").format(planDetails1.priceAmount) + "/"
                } else {
                    binding.btnMonthlyPlan.isClickable = false
                }
            }

            // Query six-month subscription
            billingManager?.querySubscriptionInfo(
                PrefsHelper.getString("Subscription_6_Month",getString(R.string.six_month_plan_id))
            ) { planDetails12 ->
                ViewUtils.hide(binding.shimmerLayoutSixMonthPlan)
                ViewUtils.show(binding.childLayoutSixMonthPlan)

                sixMonthPriceText = planDetails12.formattedPrice
                currencySymbol = planDetails12.currencySymbol
                sixMonthPrice = planDetails12.priceAmount.toFloat()
                sixMonthFreeTrial = planDetails12.isFreeTrial
                sixMonthDescription = planDetails12.description

                // Six-month is the plan selected when the screen opens. Its trial state therefore
                // also sets the initial Subscribe label and trial text.
                if (sixMonthFreeTrial) {
                    ViewUtils.show(binding.textFreeTrial)
                    binding.textFreeTrial.text =
                        "$sixMonthPriceText/$sixMonthDescription"
                    binding.btnSubscribe.text =
                        resources.getString(R.string.free_trial_button)
                } else {
                    ViewUtils.hide(binding.textFreeTrial)
                    binding.btnSubscribe.text =
                        resources.getString(R.string.continue_button)
                }

                if (sixMonthPriceText != null) {
                    binding.btnSixMonthPlan.isClickable = true
                    binding.textSixMonthTitle.text = getString(R.string.six_month_plan_title)

                    // Counts six months as 24 weeks: a six-month price of 36.00 gives 1.50/week.
                    binding.textSixMonthPerWeek.text =
                        currencySymbol +
                                String.format(Locale.US, "%.2f", sixMonthPrice / 24) +
                                "/week"

                    // Measures savings against 24 weeks of the weekly plan. Weekly 3.00 gives a
                    // base of 72.00, and 36.00 against that base is 50% OFF.
                    val savePercentage =
                        ((weeklyPrice * 24).toDouble() - sixMonthPrice) *
                                100 / (weeklyPrice * 24).toDouble()

                    binding.textSixMonthBaseAmount.text =
                        currencySymbol +
                                String.format(Locale.US, "%.2f", weeklyPrice * 24)

                    val savePercentageText =
                        "${Math.round(savePercentage)}% OFF"
                    ViewUtils.show(binding.textSixMonthOff)
                    binding.textSixMonthOff.text = savePercentageText

                    binding.textSixMonthPrice.text =
                        currencySymbol +
                                DecimalFormat("#,##0.00").format(planDetails12.priceAmount) +
                                "/"
                } else {
                    binding.btnSixMonthPlan.isClickable = false
                }
            }
        }
    }


    /**
     * Runs when BillingManager reports a purchase. It logs the purchase under the plan in
     * selectedPlan, broadcasts PREMIUM_PURCHASED, marks the user premium, shows a toast and sends
     * per-plan analytics. The screen is left 500 ms later. The plan comes from the last plan
     * click; productId is only logged. Any exception is caught and logged, which also skips the
     * delayed finish.
     */
    override fun onPurchased(productId: String, purchase: Purchase) {
        DebugLogger.logDebug("onPurchaseSuccessFully", " $productId")


        try{
            DebugLogger.logDebug("onProductPurchased", "onProductPurchased")

            logInAppSubscribed()
            when(selectedPlan) {
                1-> logWeeklySubscribed()
                2 -> logMonthlySubscribed()
                3 -> logSixMonthSubscribed()
                4 -> logLifetimePurchased()
            }

            // setPackage limits delivery of the broadcast to receivers in this app's own package.
            sendBroadcast(
                Intent("PREMIUM_PURCHASED").apply {
                    setPackage(packageName)
                }
            )

            // Stores the premium flag immediately, before the delayed screen change.
            AppDataUtils.setPremiumUser(true)



            if(selectedPlan== 4) {
                ViewUtils.showToast(this, getString(R.string.lifetime_purchased))
            }else{
                ViewUtils.showToast(this, getString(R.string.subscribed_successfully))
            }

            AnalyticsLogger.logEventWithParam(this, "Subscription", "Subscription", "Subscribe")

            when(selectedPlan) {
                1-> {
                    if (weeklyPriceText != null) {
                        // Inside apply, this is the Bundle, so the logging calls receive the price
                        // bundle. The activity is passed explicitly as this@NewPremiumActivity.
                        Bundle().apply {
                            putString("InAppPurchase", "weekly plan Subscribed")
                            putString("currency", currencySymbol)
                            putDouble("values", weeklyPrice.toDouble())
                            AnalyticsLogger.logEvent(this@NewPremiumActivity, "Subscribed_One_Week_Plan", this)
                            NoOpAnalytics.logNoOpEventWithBundle(this@NewPremiumActivity,"Subscribed_One_Week_Plan",this)
                            AdjustEventTracker.trackEvent("ikazgn")
                            AnalyticsLogger.logEventWithParam(this@NewPremiumActivity, "${campaignSource}_week_purchased", "", "")
                        }
                    }
                }
                2 -> {
                    if(monthlyPriceText!=null) {
                        Bundle().apply {
                            putString("InAppPurchase", "month plan Subscribed")
                            putString("currency", currencySymbol)
                            putDouble("values", monthlyPrice.toDouble())
                            AnalyticsLogger.logEvent(this@NewPremiumActivity, "Subscribed_One_Month_Plan", this)
                            NoOpAnalytics.logNoOpEventWithBundle(this@NewPremiumActivity,"Subscribed_One_Month_Plan",this)
                            AnalyticsLogger.logEventWithParam(this@NewPremiumActivity, "${campaignSource}_month_purchased", "", "")
                        }
                    }
                }
                3 -> {
                    if(sixMonthPriceText!=null){
                        Bundle().apply {
                            putString("InAppPurchase", "six month plan Subscribed")
                            putString("currency", currencySymbol)
                            putDouble("values", sixMonthPrice.toDouble())
                            AnalyticsLogger.logEvent(this@NewPremiumActivity, "Subscribed_Six_Month_Plan", this)
                            NoOpAnalytics.logNoOpEventWithBundle(this@NewPremiumActivity,"Subscribed_Six_Month_Plan",this)
                            AdjustEventTracker.trackEvent("i38e7f")
                            AnalyticsLogger.logEventWithParam(this@NewPremiumActivity, "${campaignSource}_six_month_purchased","","")
                        }
                    }
                }
                4 -> {
                    if(lifetimePriceText!=null) {
                        Bundle().apply {
                            putString("InAppPurchase", "lifetime plan Purchased")
                            putString("currency", currencySymbol)
                            putDouble("values", lifetimePrice.toDouble())
                            AnalyticsLogger.logEvent(this@NewPremiumActivity, "Purchased_Lifetime_Plan", this)
                            NoOpAnalytics.logNoOpEventWithBundle(this@NewPremiumActivity,"Purchased_Lifetime_Plan",this)
                            AdjustEventTracker.trackEvent("1yumql")
                            AnalyticsLogger.logEventWithParam(this@NewPremiumActivity, "${campaignSource}_life_time_purchased", "", "")
                        }
                    }
                }
            }
            // onPurchaseFinished is posted to the main looper and runs 500 ms after the analytics
            // above.
            Handler(Looper.getMainLooper()).postDelayed({
                onPurchaseFinished()
            }, 500)

        }catch (ex:Exception){
            DebugLogger.logDebug("onProductPurchased", "onProductPurchased catch")
        }

    }

    /**
     * Queries prices only when billingManager is set; it is assigned in setupClickListeners during
     * onCreate.
     */
    override fun onReady() {
        if(billingManager!=null)
        queryPlanDetails()
    }

    override fun onFailure() {
    }

    override fun onDisconnected() {
    }
    /**
     * For link or promo launches, home is started before PremiumPurchasedActivity, so the home
     * screen sits beneath it once this activity finishes.
     */
    private fun onPurchaseFinished() {
        // Open Home if launched from outside, then finish

        if (launchedFromLink || openedFromPromo) {
            HomeNavigator.openHome(this, AppUtils.IS_FROM_SPLASH_KEY, false)
        }
        startActivity(Intent(this, PremiumPurchasedActivity::class.java))

        DebugLogger.logDebug("onProductPurchased", "DONT_SHOW_AD :" + AdHelper.isAdFree())
        finish()
    }

    /** Check purchased products, store the premium flag and show the result */
    internal fun checkExistingPurchases() {
        // Check one-time product (lifetime)
        val inAppProductIds: Collection<String>? = billingManager?.getPurchasedInAppIds()
        // Check subscriptions (weekly, monthly, 6-month)
        val subProductIds: Collection<String>? = billingManager?.getPurchasedSubIds()

        // Determine if user is premium
        AppDataUtils.setPremiumUser(!inAppProductIds.isNullOrEmpty() || !subProductIds.isNullOrEmpty())


        // Uses the same test as the premium flag above. Any in-app or subscription id shows
        // purchases_restored. Null or empty lists, which include the case where billingManager is
        // null, show no_purchases_found after the flag has been set to false.
        if(!inAppProductIds.isNullOrEmpty() || !subProductIds.isNullOrEmpty()) {
            ViewUtils.showToast(this, resources.getString(R.string.purchases_restored))
        }else{
            ViewUtils.showToast(this, resources.getString(R.string.no_purchases_found))
        }
    }




    /**
     * Runs ViewUtils.loadFeatures in lifecycleScope, so the work is cancelled with the activity.
     * featuresAdapter must already be set by setupFeatureList.
     */
    private fun loadFeatureList() {
        lifecycleScope.launch {
            ViewUtils.loadFeatures(binding, featuresAdapter)
        }
    }

    /** Logs a lifetime purchase */
    private fun logLifetimePurchased() =
        NoOpAnalytics.logNoOpEvent(this, "Purchased_Lifetime_Plan")

    /** Logs a monthly subscription */
    private fun logMonthlySubscribed() =
        NoOpAnalytics.logNoOpEvent(this, "Subscribed 1 month plan")

    /** Logs a six-month subscription */
    private fun logSixMonthSubscribed() =
        NoOpAnalytics.logNoOpEvent(this, "Subscribed 6 months plan")
    /**
     * Logged for every completed purchase, before the plan-specific event.
     */
    private fun logInAppSubscribed() {
        NoOpAnalytics.logNoOpEvent(this, "Subscribed In App Purchase")
    }


    private fun logWeeklySubscribed() {
        NoOpAnalytics.logNoOpEvent(this, "Subscribed weekly plan")
    }

    /**
     * The call order matters. Extras are read before anything checks launchedFromLink. planLayouts
     * is built before setupListeners highlights a plan. billingManager and the click listeners
     * exist before the delayed deep-link handler performs clicks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupFeatureList()
        scheduleDeepLinkHandling()
        setupUi()
        setupListeners()
    }

    /**
     * Attaches the billing manager and listeners now and defers handleDeepLink by 300 ms on the
     * main looper. The deep link's performClick calls then reach listeners that are already
     * attached.
     */
    private fun scheduleDeepLinkHandling() {
        setupClickListeners()
        Handler(Looper.getMainLooper()).postDelayed({ handleDeepLink() }, 300)
    }

    /**
     * Reads the launch Uri. It logs its utm_ values as deep_link_open and marks launchedFromLink.
     * When the last path segment equals a product id stored in PrefsHelper, it clicks that plan,
     * and for subscriptions it also presses Subscribe. Any exception is caught, and only a warning
     * is logged.
     */
    private fun handleDeepLink() {
        try {
            val launchUri = intent?.data
            launchUri?.let {
                if (it.isHierarchical) {
                    // Places the path after "?" so ViewUtils.getUtmParam can read utm_ values
                    // carried in the path as query parameters.
                    val utm =
                        "https://dummy?" + launchUri.path

                    // If getUtmParam yields null, toString stores the text "null" in the bundle.
                    val utmSource = ViewUtils.getUtmParam(utm,"utm_source").toString()
                    val utmMedium = ViewUtils.getUtmParam(utm,"utm_medium").toString()
                    val utmCampaign =ViewUtils.getUtmParam(utm,"utm_campaign").toString()

                    val utmBundle = Bundle().apply {
                        putString("utm_source", utmSource)
                        putString("utm_medium", utmMedium)
                        putString("utm_campaign", utmCampaign)
                    }

                    AnalyticsLogger.logEvent(this@NewPremiumActivity, "deep_link_open", utmBundle)

                } else {
                    DebugLogger.logWarning("DEEP_LINK", "data is null")
                }

                // Takes the text after the last '/'. A path of "/premium/sub_week" gives
                // "sub_week"; a path with no '/' is kept whole, since lastIndexOf returns -1.
                val productId = launchUri.path?.substring(launchUri.path!!.lastIndexOf('/') + 1)
                // Any Uri counts as a link launch, matched or not, so back and purchase completion
                // will later open home.
                launchedFromLink = true

                (if (productId?.contains("referrer") == true) {
                    // Cuts referrer data at the first '&': "sub_week&referrer=x" becomes
                    // "sub_week".
                    productId.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } else productId) ?.let {
                        // Ids are compared in the order lifetime, weekly, monthly, six-month, and
                        // the first match returns. Lifetime needs only the container click,
                        // because onLifetimeClicked starts the purchase itself; subscription plans
                        // are selected first and then Subscribe is pressed.
                        if (it == PrefsHelper.getString("lifetime_offer","")) {
                            binding.containerOneTimePurchase.performClick()
                            return
                        }
                        if (it == PrefsHelper.getString("Subscription_Weekly","")) {
                            // The plan click runs first so that selectedPlan is already 1 when
                            // onSubscribeClicked reads it.
                            binding.btnWeeklyPlan.performClick()
                            binding.btnSubscribe.performClick()
                            return
                        }
                        if (it == PrefsHelper.getString("Subscription_1_Month","")) {
                            binding.btnMonthlyPlan.performClick()
                            binding.btnSubscribe.performClick()
                            return
                        }
                        if (it == PrefsHelper.getString("Subscription_6_Month","")) {
                            binding.btnSixMonthPlan.performClick()
                            binding.btnSubscribe.performClick()
                            return
                        }
                    }
            }

        } catch (ex: Exception) {
            DebugLogger.logWarning("", "")
        }
    }

    private fun setupListeners() {
        // the six-month plan layout is highlighted initially
        ViewUtils.selectPlan(planLayouts, 1)

        // Delegates to the dispatcher, so the on-screen back button goes through the same
        // interstitial flow as system back.
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.textRestorePurchase.setOnClickListener {
            // Restore asks BillingManager to refresh purchases, passing a PurchaseCallback built
            // on this activity.
            billingManager?.refreshPurchases(PurchaseCallback(this))
        }

        // The !! throws if AppDataUtils returns null. An empty URL instead leaves the link without
        // a listener and hidden.
        val privacyPolicy = AppDataUtils.getPrivacyPolicyURL()!!
        val privacyUri = Uri.parse(privacyPolicy)

        if (privacyUri.toString().isNotEmpty()) {
            binding.textPrivacyPolicy.setOnClickListener {
                if (privacyUri.toString().isNotEmpty()) {
                    ViewUtils.openUrl(this@NewPremiumActivity,
                        privacyUri.toString(),
                        getString(R.string.privacy_policy))
                }
            }
        } else {
            ViewUtils.hide(binding.textPrivacyPolicy)
        }

        val termsPolicy = AppDataUtils.getTermsAndConditions()!!
        if (termsPolicy .isNotEmpty()) {
            binding.textTermsAndCondition.setOnClickListener {
                if (termsPolicy.isNotEmpty()) {
                    ViewUtils.openUrl(this@NewPremiumActivity, termsPolicy, getString(R.string.terms_and_conditions))
                }
            }
        } else {
            ViewUtils.hide(binding.textTermsAndCondition)
        }


    }

    /**
     * Each value changes only when its key is present, so missing extras keep the false or empty
     * defaults.
     */
    private fun readIntentExtras() {
        backHandled = false
        intent?.extras?.let { bundle ->
            if (bundle.containsKey(AppUtils.IS_FROM_SPLASH_KEY)) {
                launchedFromLink = bundle.getBoolean(AppUtils.IS_FROM_SPLASH_KEY)
            }
            if (bundle.containsKey(AppUtils.IS_FROM_BODING_KEY)) {
                openedFromPromo = bundle.getBoolean(AppUtils.IS_FROM_BODING_KEY)
            }
            if (bundle.containsKey(AppUtils.TRACK_TAG_KEY)) {
                campaignSource = bundle.getString(AppUtils.TRACK_TAG_KEY) ?: ""
            }
        }
    }

    private fun setupUi() {

        // The lifetime card and its timer are shown only when PrefsHelper holds a non-empty
        // lifetime_offer id.
        if (PrefsHelper.getString("lifetime_offer", "") != null &&
            PrefsHelper.getString("lifetime_offer", "")!!.isNotEmpty()) {
            ViewUtils.show(binding.containerOneTimePurchase)
            ViewUtils.show(binding.containerPremiumTimer)
        } else {
            ViewUtils.hide(binding.containerOneTimePurchase)
            ViewUtils.hide(binding.containerPremiumTimer)

        }

        loadFeatureList()
        ViewUtils.applyTextStyle(binding.textCancelSubscription)

        // Back shows the interstitial for AdScreenNames.interstitialBackOfPremium. The screen
        // finishes only inside the completion lambda, after first opening home for link or promo
        // launches.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backHandled = false
                AdHelper.showInterstitialAd(this@NewPremiumActivity, AdScreenNames.interstitialBackOfPremium) {
                    if (launchedFromLink || openedFromPromo) {
                        HomeNavigator.openHome(this@NewPremiumActivity, AppUtils.IS_FROM_SPLASH_KEY, false)
                    }
                    finish()
                }
            }
        })
    }

    /**
     * Features scroll horizontally in recyclerFeatures. The adapter is kept in featuresAdapter so
     * loadFeatureList can fill it later.
     */
    private fun setupFeatureList() {
        planLayouts = arrayOf(
            binding.btnWeeklyPlan,
            binding.btnSixMonthPlan,
            binding.btnMonthlyPlan
        )

        featuresAdapter = FeatureAdapter(ViewUtils.getFeatures(this))
        binding.recyclerFeatures.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerFeatures.adapter = featuresAdapter
    }
    /**
     * Creating BillingManager here registers this activity as its listener, so onReady, and with
     * it queryPlanDetails, can follow. Each plan button gets a handler that sets selectedPlan and
     * highlights its card.
     */
    private fun setupClickListeners() {

        billingManager = BillingManager(this, this)

        binding.textCancelSubscription.setOnClickListener { onCancelClicked() }

        binding.containerOneTimePurchase.setOnClickListener { onLifetimeClicked() }
        binding.btnMonthlyPlan.setOnClickListener { onMonthlyClicked() }
        binding.btnSixMonthPlan.setOnClickListener { onSixMonthClicked() }
        binding.btnWeeklyPlan.setOnClickListener { onWeeklyPlanClicked() }

        binding.btnSubscribe.setOnClickListener { onSubscribeClicked() }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backHandled = false
                AdHelper.showInterstitialAd(this@NewPremiumActivity, AdScreenNames.interstitialBackOfPremium) {
                    if (launchedFromLink || openedFromPromo) {
                        HomeNavigator.openHome(this@NewPremiumActivity, AppUtils.IS_FROM_SPLASH_KEY, false)
                    }
                    finish()
                }
            }
        })
    }

    private fun onCancelClicked() {
        startActivity(Intent(this, CancelSubscriptionActivity::class.java))
    }

    /**
     * Lifetime buys directly on click rather than through Subscribe. After
     * ViewUtils.isClickAllowed passes, it sets selectedPlan to 4 so onPurchased logs a lifetime
     * purchase. It then checks ownership and either shows already_purchased or starts the in-app
     * purchase. Click analytics are sent without waiting for that check.
     */
    private fun onLifetimeClicked() {
        if (!ViewUtils.isClickAllowed()) return

        selectedPlan = 4
        billingManager?.checkInAppPurchased(
            PrefsHelper.getString("lifetime_offer",getString(R.string.lifetime_plan_id))) { alreadyPurchased ->
            if (alreadyPurchased) {
                ViewUtils.showToast(this, getString(R.string.already_purchased))
            } else {
                billingManager?.purchaseInApp(this, PrefsHelper.getString("lifetime_offer",getString(R.string.lifetime_plan_id)))
            }
        }
        AnalyticsLogger.logEventWithParam(this, "Clicked_on_Lifetime_Plan", "", "")
        NoOpAnalytics.logNoOpEvent(this,"Clicked on In App Purchase")
        AdjustEventTracker.trackEvent("tz99ye")

        AnalyticsLogger.logEventWithParam(this, "${campaignSource}_life_time_click", "", "")
    }

    /**
     * Selects weekly: selectedPlan becomes 1 and planLayouts index 0 is highlighted. With
     * weeklyFreeTrial it shows the trial text and the free-trial label; otherwise it shows
     * Continue.
     */
    private fun onWeeklyPlanClicked() {
        AnalyticsLogger.logEventWithParam(
            this,
            "Click_On_Week_Plan",
            "InAppPurchase",
            "weekly plan clicked"
        )
        NoOpAnalytics.logNoOpEvent(this,"Clicked on weekly plan")
        AdjustEventTracker.trackEvent("lxo19g")
        AnalyticsLogger.logEventWithParam(this, "${campaignSource}_week_click", "", "")

        selectedPlan = 1
        ViewUtils.selectPlan(planLayouts, 0)

        if (weeklyFreeTrial) {
            ViewUtils.show(binding.textFreeTrial)
            binding.textFreeTrial.text = "$weeklyPriceText/$weeklyDescription"
            binding.btnSubscribe.text = resources.getString(R.string.free_trial_button)
        } else {
            ViewUtils.hide(binding.textFreeTrial)
            binding.btnSubscribe.text = resources.getString(R.string.continue_button)
        }
    }

    /**
     * Selects monthly: selectedPlan becomes 2 and planLayouts index 2 is highlighted. The trial
     * text and button label follow monthlyFreeTrial.
     */
    private fun onMonthlyClicked() {
        AnalyticsLogger.logEventWithParam(
            this,
            "Click_On_One_Month_Plan",
            "InAppPurchase",
            "one month plan clicked"
        )
        NoOpAnalytics.logNoOpEvent(this,"Clicked on 1 month plan")
        AnalyticsLogger.logEventWithParam(this, "${campaignSource}_month_click", "", "")
        selectedPlan = 2
        ViewUtils.selectPlan(planLayouts, 2)

        if (monthlyFreeTrial) {
            ViewUtils.show(binding.textFreeTrial)
            binding.textFreeTrial.text = "$monthlyPriceText/$monthlyDescription"
            binding.btnSubscribe.text = resources.getString(R.string.free_trial_button)
        } else {
            ViewUtils.hide(binding.textFreeTrial)
            binding.btnSubscribe.text = resources.getString(R.string.continue_button)
        }
    }

    /**
     * Selects six-month: selectedPlan becomes 3 and planLayouts index 1 is highlighted, matching
     * the selection shown on open. The trial text and button label follow sixMonthFreeTrial.
     */
    private fun onSixMonthClicked() {
        AnalyticsLogger.logEventWithParam(
            this,
            "Click_On_Six_Month_Plan",
            "InAppPurchase",
            "six month plan clicked"
        )
        NoOpAnalytics.logNoOpEvent(this,"Clicked on 6 months plan")
        AdjustEventTracker.trackEvent("eq90xs")
        AnalyticsLogger.logEventWithParam(this, "${campaignSource}_six_month_click", "", "")

        selectedPlan = 3
        ViewUtils.selectPlan(planLayouts, 1)

        if (sixMonthFreeTrial) {
            ViewUtils.show(binding.textFreeTrial)
            binding.textFreeTrial.text = "$sixMonthPriceText/$sixMonthDescription"
            binding.btnSubscribe.text = resources.getString(R.string.free_trial_button)
        } else {
            ViewUtils.hide(binding.textFreeTrial)
            binding.btnSubscribe.text = resources.getString(R.string.continue_button)
        }
    }

    /**
     * Buys the subscription for selectedPlan 1 to 3 after checking that it is not already owned.
     * Value 4 has no branch because lifetime purchases start in onLifetimeClicked. Taps within
     * 1200 ms of the last accepted one are ignored: a second tap 800 ms later does nothing.
     */
    private fun onSubscribeClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1200L) return
        lastClickTime = SystemClock.elapsedRealtime()

        when (selectedPlan) {
            1 -> {
                billingManager?.checkSubscriptionPurchased(PrefsHelper.getString("Subscription_Weekly",resources.getString(R.string.weekly_plan_id))) { alreadyPurchased ->
                    if (alreadyPurchased) ViewUtils.showToast(this, getString(R.string.already_subscribed))
                    else billingManager?.purchaseSubscription(this, PrefsHelper.getString("Subscription_Weekly",resources.getString(R.string.weekly_plan_id)))
                }
            }

            2 -> {
                billingManager?.checkSubscriptionPurchased(PrefsHelper.getString("Subscription_1_Month",resources.getString(R.string.monthly_plan_id))) { alreadyPurchased ->
                    if (alreadyPurchased) ViewUtils.showToast(this, getString(R.string.already_subscribed))
                    else billingManager?.purchaseSubscription(this, PrefsHelper.getString("Subscription_1_Month",resources.getString(R.string.monthly_plan_id)))
                }
            }

            3 -> {
                billingManager?.checkSubscriptionPurchased(PrefsHelper.getString("Subscription_6_Month",resources.getString(R.string.six_month_plan_id))) { alreadyPurchased ->
                    if (alreadyPurchased) ViewUtils.showToast(this, getString(R.string.already_subscribed))
                    else billingManager?.purchaseSubscription(this, PrefsHelper.getString("Subscription_6_Month",resources.getString(R.string.six_month_plan_id)))
                }
            }
        }
    }

    /**
     * Disconnects billingManager when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (billingManager != null) {
            billingManager?.disconnect()
        }
    }
}
