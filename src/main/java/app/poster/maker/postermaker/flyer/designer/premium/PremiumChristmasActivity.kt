/*
 * Paywall screen that sells weekly, one-month and six-month subscriptions plus a one-time lifetime
 * or offer product, with product ids read from RemoteConfig string keys. onCreate puts every plan
 * card into a loading state, wires the back handler, starts a self-advancing feature carousel,
 * then creates a BillingManager whose onReady callback loads prices and checks existing purchases.
 * A remotely configured end time decides between the timed lifetime offer with a countdown and the
 * plain offer plan. Tapping a plan card sets selectedPlan and starts the purchase at once. A
 * delayed deep-link pass can click cards for the user, and onPurchased records premium state,
 * broadcasts, closes and opens the purchased screen.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.dalsavio.AdScreenNames
import adapter.FeatureAdapter
import app.poster.maker.postermaker.flyer.designer.R
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity
import app.poster.maker.postermaker.flyer.designer.main.PremiumPurchasedActivity
import app.billing.BillingManager
import app.billing.ProductInfo
import com.android.billingclient.api.Purchase
import com.jaltanix.customadstimer.AppDataUtils
import o5.AppUtils
import databinding.PremiumChristmasBinding
import logging.Logger as DebugLogger
import model.FeatureItem
import utils.AdUtils
import utils.AnalyticsLogger
import utils.HomeNavigator
import utils.PrefsHelper as RemoteConfig
import utils.ViewUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Most handlers take the activity and binding as parameters but also read member state directly,
 * so both routes refer to this same instance.
 */
class PremiumChristmasActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; every helper below reads it, so none may run before
     * inflation.
     */
    internal lateinit var binding: PremiumChristmasBinding

    /**
     * Kept so startAutoScroll can remove an already posted copy before posting a new one, which
     * prevents two loops from advancing the carousel.
     */
    private var autoScrollRunnable: Runnable? = null
    /**
     * Used for the initial scrollToPosition; the auto-scroll runnable increments it and wraps to 0
     * once it reaches featureItems.size. With six items the first tick goes from Int.MAX_VALUE / 2
     * + 1 to 0, and later ticks cycle 1 through 5 and back to 0.
     */
    internal var pageIndex = Int.MAX_VALUE / 2
    val featureItems = arrayListOf<FeatureItem>()
    /**
     * Set from the IS_FROM_SPLASH_KEY extra or by handleDeepLink; together with fromPromo it
     * decides whether closing the screen opens home first.
     */
    internal var openedFromLink: Boolean = false
    internal var fromPromo: Boolean = false

    /**
     * Null until setupBilling runs, and every use is a safe call, so billing actions that fire
     * before creation do nothing.
     */
    internal var billingManager: BillingManager? = null
    /**
     * Held so onDestroy can cancel the countdown started by startCountdown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created only when a countdown starts and the "purchase_timer_sound" flag is on; it is paused
     * on back and released in onDestroy.
     */
    var timerSoundPlayer: MediaPlayer? = null
        private set

    /**
     * Numeric prices from ProductInfo.priceAmount, used for the per-week and savings maths.
     * weeklyPriceValue is the baseline for both other plans and is set before their queries are
     * issued.
     */
    private var weeklyPriceValue = 0f
    private var monthlyPriceValue = 0f
    private var sixMonthPriceValue = 0f
    /**
     * Never reassigned in this class; it is inserted between the currency symbol and the amount in
     * the per-week and original-price texts.
     */
    private var priceSeparator: Char = 0.toChar()
    /**
     * Read when the six-month plan is bound or selected, to switch the continue label to a
     * free-trial label and show tvTrialInfo.
     */
    private var trialAvailable = false

    /**
     * Filled from ProductInfo.description. The six-month value is shown after the price in
     * tvTrialInfo.
     */
    private var weeklyOfferToken: String? = null
    private var monthlyOfferToken: String? = null
    private var sixMonthOfferToken: String? = null

    /**
     * Starts on the six-month plan. An empty string means the timed or offer product was chosen;
     * purchaseSelectedPlan then does nothing, and onPurchased stores LIFE_TIME_KEY as true.
     */
    var selectedPlan: String = AppUtils.SIX_MONTH_KEY
        private set
    private var weeklyPrice: String? = null
    private var monthlyPrice: String? = null
    private var sixMonthPrice: String? = null
    internal var offerPlanPrice: String? = null
    private var lifetimePrice: String? = null
    private var basePlanPrice: String? = null

    /**
     * Main-looper handler that runs the carousel runnable, so smoothScrollToPosition is called on
     * the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumChristmasBinding.inflate(layoutInflater)

        // Translucent status bar, and on P and later short-edge cutout mode, let the layout draw
        // under the status bar and notch.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setContentView(binding.root)
        // Each plan starts with its texts invisible and its loader shown until a price binder
        // reveals it. Here 1 is six-month, 2 is one-month and 3 is weekly.
        updatePlanVisibility(1, false)
        updatePlanVisibility(2, false)
        updatePlanVisibility(3, false)
        // A negative value means the configured end time has passed, so the badge and timer are
        // hidden right away. A result of 0 (unreadable date) leaves them for updateOfferState,
        // which hides them for any value up to 0.
        val time = getRemainingTimerSeconds()

        if (time < 0){
            ViewUtils.hideView(binding.layoutOfferBadge)
            ViewUtils.hideView(binding.layoutOfferTimer)
        }

        // Back presses pause any timer sound, show the back-of-premium interstitial, and close
        // only from the ad's completion lambda.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                try {
                    timerSoundPlayer?.let {
                        if (it.isPlaying) it.pause()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AdUtils.showInterstitialAd(this@PremiumChristmasActivity, AdScreenNames.interstitialBackOfPremium) {
                    closeAfterAd()
                }
            }

            private fun closeAfterAd() {
                // Entry from the splash key, a deep link or the promo flag first opens home with
                // IS_FROM_SPLASH_KEY set to false, then finishes.
                if (openedFromLink || fromPromo) {
                    HomeNavigator.openHome(this@PremiumChristmasActivity, AppUtils.IS_FROM_SPLASH_KEY, false)
                }
                finish()
            }
        })

        // hideLifetimeIfPurchased uses the stored LIFE_TIME_KEY flag to hide the offer UI before
        // billing has confirmed anything.
        setupFeatureList()
        hideLifetimeIfPurchased()

        intent.extras?.let {
            openedFromLink = it.getBoolean(AppUtils.IS_FROM_SPLASH_KEY, false)
            fromPromo = it.getBoolean(AppUtils.IS_FROM_BODING_KEY, false)
        }

        // setupBilling also wires every click listener. The deep-link pass is scheduled after it,
        // so its performClick calls reach wired listeners.
        setupBilling()
        scheduleDeepLinkHandling()
    }

    /**
     * hidden is true when offer_plan is owned: the offer card swaps for the purchased card and the
     * continue button, timer and badge are hidden. Otherwise only the card swap is reversed.
     */
    private fun setLifetimeVisibility(p: PremiumChristmasBinding, hidden: Boolean) {
        if (hidden) {
            ViewUtils.hideView(p.btnContinue)
            ViewUtils.hideView(p.layoutOfferTimer)
            ViewUtils.hideView(p.layoutOfferBadge)
            ViewUtils.hideView(p.layoutLifetimeOffer)
            ViewUtils.showView(p.layoutLifetimePurchased)
        } else {
            ViewUtils.hideView(p.layoutLifetimePurchased)
            ViewUtils.showView(p.layoutLifetimeOffer)
        }
    }

    /**
     * Bound to btnConsumePurchase. It checks lifetime_offer, then offer_plan, and consumes the
     * first one owned, each with its own callback. When neither is owned, nothing happens.
     */
    private fun onLifetimeClick(activity: PremiumChristmasActivity, view: View) {
        activity.billingManager?.checkInAppPurchased(RemoteConfig.getString("lifetime_offer", "")) { lifetimePurchased ->
            handleLifetimeCheck(activity, lifetimePurchased)
        }
    }

    private fun handleLifetimeCheck(activity: PremiumChristmasActivity, lifetimePurchased: Boolean) {
        if (lifetimePurchased) {
            activity.billingManager?.consumePurchase(RemoteConfig.getString("lifetime_offer", ""), RestoreCallback(activity))
        } else {
            activity.billingManager?.checkInAppPurchased(RemoteConfig.getString("offer_plan", "")) { offerPurchased ->
                handleOfferPlanCheck(activity, offerPurchased)
            }
        }
    }

    private fun handleOfferPlanCheck(activity: PremiumChristmasActivity, offerPurchased: Boolean) {
        if (offerPurchased) {
            activity.billingManager?.consumePurchase(RemoteConfig.getString("offer_plan", ""), PremiumChristmasActivityPurchaseCallback(activity))
        }
    }

    /**
     * Maps selectedPlan to its configured subscription id and asks billing whether that id is
     * already owned before buying. An empty selection is skipped silently, and an unknown
     * non-empty one shows the select_plan toast.
     */
    private fun purchaseSelectedPlan() {
        if (selectedPlan.isNotEmpty()) {
            when (selectedPlan) {
                AppUtils.ONE_WEEK_KEY -> {
                    billingManager?.checkInAppPurchased(RemoteConfig.getString("Subscription_Weekly", "")) { weeklyInApp ->
                        handleWeeklyPurchase(this, weeklyInApp)
                    }
                }
                AppUtils.ONE_MONTH_KEY -> {
                    billingManager?.checkInAppPurchased(RemoteConfig.getString("Subscription_1_Month", "")) { oneMonthInApp ->
                        handleOneMonthPurchase(this, oneMonthInApp)
                    }
                }
                AppUtils.SIX_MONTH_KEY -> {
                    billingManager?.checkInAppPurchased(RemoteConfig.getString("Subscription_6_Month", "")) { sixMonthInApp ->
                        handleSixMonthPurchase(this, sixMonthInApp)
                    }
                }
                else -> {
                    ViewUtils.showToast(this, resources.getString(R.string.select_plan))
                }
            }
        }
    }

    /**
     * The three per-plan handlers share one rule: an owned id shows already_subscribed, otherwise
     * the click is logged and the subscription flow starts.
     */
    private fun handleWeeklyPurchase(activity: PremiumChristmasActivity, weeklyInApp: Boolean) {
        if (weeklyInApp) {
            ViewUtils.showToast(activity, activity.resources.getString(R.string.already_subscribed))
        } else {
            AnalyticsLogger.logEventWithParam(activity, "Offer_Click_On_Week_Plan", "", "")
            activity.billingManager?.purchaseSubscription(activity, RemoteConfig.getString("Subscription_Weekly", ""))
        }
    }

    private fun handleOneMonthPurchase(activity: PremiumChristmasActivity, oneMonthInApp: Boolean) {
        if (oneMonthInApp) {
            ViewUtils.showToast(activity, activity.resources.getString(R.string.already_subscribed))
        } else {
            AnalyticsLogger.logEventWithParam(activity, "Offer_Click_On_One_Month_Plan", "", "")
            activity.billingManager?.purchaseSubscription(activity, RemoteConfig.getString("Subscription_1_Month", ""))
        }
    }

    private fun handleSixMonthPurchase(activity: PremiumChristmasActivity, sixMonthInApp: Boolean) {
        if (sixMonthInApp) {
            ViewUtils.showToast(activity, activity.resources.getString(R.string.already_subscribed))
        } else {
            AnalyticsLogger.logEventWithParam(activity, "Offer_Click_On_Six_Month_Plan", "", "")
            activity.billingManager?.purchaseSubscription(activity, RemoteConfig.getString("Subscription_6_Month", ""))
        }
    }

    /**
     * Plan indices differ between helpers: updatePlanColors uses 3 for weekly while highlightPlan
     * uses 1. Weekly also hides the trial text.
     */
    private fun onWeekSelected(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, view: View) {
        selectedPlan = AppUtils.ONE_WEEK_KEY
        ViewUtils.hideView(p.tvTrialInfo)
        updatePlanColors(3)
        activity.highlightPlan(1)
    }

    /**
     * Resets all three cards to scale 1 over 200 ms, then enlarges the chosen one to 1.05. It ends
     * by calling purchaseSelectedPlan, so selecting a card also launches the purchase.
     */
    private fun highlightPlan(planIndex: Int) {
        binding.layoutWeekly.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.layoutOneMonth.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.layoutSixMonth.animate().scaleX(1f).scaleY(1f).setDuration(200).start()


        when (planIndex) {
            1 -> binding.layoutWeekly.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start()
            2 -> binding.layoutOneMonth.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start()
            3 -> binding.layoutSixMonth.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start()
        }
        purchaseSelectedPlan()
    }

    private fun onContinueClick(activity: PremiumChristmasActivity, view: View) {
        purchaseSelectedPlan()
    }

    /**
     * Returning true consumes every touch on the carousel, so pages change only through the
     * auto-scroll runnable.
     */
    private fun consumeTouch(view: View, motionEvent: MotionEvent): Boolean = true

    private fun onBackClick(activity: PremiumChristmasActivity, view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Opens the terms page only when AppDataUtils returns a non-empty URL; the privacy handler
     * below follows the same rule.
     */
    private fun onTermsClick(activity: PremiumChristmasActivity, view: View) {
        val terms = AppDataUtils.getTermsAndConditions()
        if (terms.isNotEmpty())
            ViewUtils.openUrl(activity, terms,getString(R.string.terms_of_use))
    }

    private fun onPrivacyClick(activity: PremiumChristmasActivity, view: View) {
        val privacy = AppDataUtils.getPrivacyPolicyURL()
        if (privacy.isNotEmpty())
            ViewUtils.openUrl(activity, privacy,getString(R.string.privacy_policy))
    }

    /**
     * Restore re-queries purchases and reports through PlanCallback.
     */
    private fun onRestoreClick(activity: PremiumChristmasActivity, view: View) {
        activity.billingManager?.refreshPurchases(PlanCallback(activity))
    }

    /**
     * Clearing selectedPlan marks this as a one-time purchase for onPurchased. While the timer has
     * time left, the lifetime_offer product is sold; otherwise offer_plan is sold. An owned
     * product only shows already_purchased.
     */
    private fun onTimedOfferClick(activity: PremiumChristmasActivity, view: View) {
        AnalyticsLogger.logEventWithParam(activity, "Offer_Clicked_on_Lifetime_Plan", "", "")
        val time = activity.getRemainingTimerSeconds()
        selectedPlan = ""

        if (time > 0) {
            activity.billingManager?.checkInAppPurchased(RemoteConfig.getString("lifetime_offer", "")) { lifetimePurchased ->
                handleLifetimePurchase(activity, lifetimePurchased)
            }
        } else {
            activity.billingManager?.checkInAppPurchased(RemoteConfig.getString("offer_plan", "")) { offerPlanPurchased ->
                handleOfferPlanPurchase(activity, offerPlanPurchased)
            }
        }
    }

    // Seconds left until the configured offer end time, or 0 when either date can't be read.
    private fun getRemainingTimerSeconds(): Long {
        // The remote value must match this two-digit-year pattern. The default "0" fails to parse
        // and yields 0. Now is formatted and parsed back, so both sides are truncated to whole
        // seconds in the same default time zone. An end 90 s ahead gives 90, and one 30 s past
        // gives -30.
        val dateFormat = SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.ENGLISH)
        val currentDate = dateFormat.format(Calendar.getInstance().time)

        return try {
            val currentTime = dateFormat.parse(currentDate)
            val offerTime = dateFormat.parse(RemoteConfig.getString("premium_timer_christmas", "0"))
            if (offerTime != null && currentTime != null) {
                (offerTime.time - currentTime.time) / 1000
            } else 0L
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Six-month uses colour index 1 and highlight index 3. With a trial available, the trial text
     * is shown and the button reads START FREE TRIAL.
     */
    private fun onSixMonthSelected(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, view: View) {
        selectedPlan = AppUtils.SIX_MONTH_KEY
        updatePlanColors(1)
        if (activity.trialAvailable) {
            ViewUtils.showView(p.tvTrialInfo)
            p.tvContinue.text = "START FREE TRIAL"
        } else {
            p.tvContinue.text = resources.getString(R.string.continue_text)
        }
        highlightPlan(3)
    }

    /**
     * One-month uses index 2 in both helpers and hides the trial text.
     */
    private fun onOneMonthSelected(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, view: View) {
        selectedPlan = AppUtils.ONE_MONTH_KEY
        ViewUtils.hideView(p.tvTrialInfo)
        updatePlanColors(2)
        highlightPlan(2)
    }

    /**
     * These two one-time handlers buy through purchaseInApp rather than purchaseSubscription, and
     * refuse with already_purchased when owned.
     */
    private fun handleLifetimePurchase(activity: PremiumChristmasActivity, lifetimePurchased: Boolean) {
        if (lifetimePurchased) {
            ViewUtils.showToast(activity, activity.resources.getString(R.string.already_purchased))
        } else {
            activity.billingManager?.purchaseInApp(activity, RemoteConfig.getString("lifetime_offer", ""))
        }
    }

    private fun handleOfferPlanPurchase(activity: PremiumChristmasActivity, offerPlanPurchased: Boolean) {
        if (offerPlanPurchased) {
            ViewUtils.showToast(activity, activity.resources.getString(R.string.already_purchased))
        } else {
            activity.billingManager?.purchaseInApp(activity, RemoteConfig.getString("offer_plan", ""))
        }
    }

    /**
     * Builds a reversed horizontal carousel of six features, snaps one page at a time with
     * PagerSnapHelper, and starts the 3 s auto-scroll.
     */
    private fun setupFeatureList() {
        disableRecyclerTouch(binding.rvPremiumChristmas)

        // reverseLayout is true, so items are laid out from the right edge. Smooth scrolls are
        // routed through ScrollSpeedSmoother rather than the default scroller.
        val linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val linearSmoothScroller: RecyclerView.SmoothScroller = ScrollSpeedSmoother(this@PremiumChristmasActivity)
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }

        featureItems.add(FeatureItem(getString(R.string.premium_feature_1), R.drawable.ic_premium_feature_1))
        featureItems.add(FeatureItem(getString(R.string.premium_feature_2), R.drawable.ic_premium_feature_2))
        featureItems.add(FeatureItem(getString(R.string.premium_feature_3), R.drawable.ic_premium_feature_3))

        featureItems.add(FeatureItem(getString(R.string.premium_feature_4), R.drawable.ic_premium_feature_4))
        featureItems.add(FeatureItem(getString(R.string.premium_feature_5), R.drawable.ic_premium_feature_5))
        featureItems.add(FeatureItem(getString(R.string.premium_feature_6), R.drawable.ic_premium_feature_6))

        binding.rvPremiumChristmas.layoutManager = linearLayoutManager
        binding.rvPremiumChristmas.adapter = FeatureAdapter(featureItems)
        binding.rvPremiumChristmas.scrollToPosition(pageIndex)

        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvPremiumChristmas)

        startAutoScroll()
    }

    /**
     * Called from onReady. It refreshes purchases to update the stored flags, picks the offer UI
     * from lifetime ownership, and wires the consume button. Nothing is wired while billingManager
     * is null.
     */
    internal fun setupBillingListener() {
        val p = binding
        if (billingManager != null) {
            billingManager?.refreshPurchases(object : BillingManager.PurchaseStatusListener {
                override fun onHasPurchases() {
                    val inApps = billingManager?.purchasedInAppIds ?: arrayListOf()
                    val subs = billingManager?.purchasedSubIds ?: arrayListOf()
                    // LIFE_TIME_KEY becomes true when any in-app id is owned, not only the
                    // lifetime ones; premium is set when any in-app or subscription id is owned.
                    // onNoPurchases leaves both flags unchanged.
                    RemoteConfig.putBoolean2(AppUtils.LIFE_TIME_KEY, inApps.isNotEmpty())
                    AppDataUtils.setPremiumUser(inApps.isNotEmpty() || subs.isNotEmpty())
                }

                override fun onNoPurchases() {}
            })

            billingManager?.checkInAppPurchased(RemoteConfig.getString("lifetime_offer", "")) { lifetimeOfferInApp ->
                handleLifetimeOfferCheck(p, this, lifetimeOfferInApp)
            }

            p.btnConsumePurchase.setOnClickListener { view ->
                onLifetimeClick(this, view)
            }
        }
    }

    /**
     * Owned lifetime_offer shows the offer and purchased layouts together and hides buying
     * controls. Otherwise the offer_plan check decides through setLifetimeVisibility.
     */
    private fun handleLifetimeOfferCheck(p: PremiumChristmasBinding, activity: PremiumChristmasActivity, lifetimeOfferInApp: Boolean) {
        if (lifetimeOfferInApp) {
            ViewUtils.hideView(p.btnContinue)
            ViewUtils.hideView(p.layoutOfferTimer)
            ViewUtils.hideView(p.layoutOfferBadge)
            ViewUtils.showView(p.layoutLifetimeOffer)
            ViewUtils.showView(p.layoutLifetimePurchased)
        } else {
            activity.billingManager?.checkInAppPurchased(RemoteConfig.getString("offer_plan", "")) { offerPlanInApp ->
                setLifetimeVisibility(p, offerPlanInApp)
            }
        }
    }

    private fun setupBilling() {
        billingManager = BillingManager(this, object : BillingManager.BillingEventListener {
            // Prices load before the purchase listener is set up; both run only once the billing
            // connection reports ready.
            override fun onReady() {
                loadPlanPrices()
                setupBillingListener()
            }

            // Premium is set for any product. The analytics event is picked by comparing productId
            // with each configured id, and lifetime_offer and offer_plan share one event.
            override fun onPurchased(productId: String, purchase: Purchase) {
                AppDataUtils.setPremiumUser(true)
                if (productId == RemoteConfig.getString("Subscription_Weekly", "")) AnalyticsLogger.logEventWithParam(this@PremiumChristmasActivity, "Offer_Subscribed_One_Week_Plan", "", "")
                if (productId == RemoteConfig.getString("Subscription_1_Month", "")) AnalyticsLogger.logEventWithParam(this@PremiumChristmasActivity, "Offer_Subscribed_One_Month_Plan", "", "")
                if (productId == RemoteConfig.getString("Subscription_6_Month", "")) AnalyticsLogger.logEventWithParam(this@PremiumChristmasActivity, "Offer_Subscribed_Six_Month_Plan", "", "")
                if (productId == RemoteConfig.getString("lifetime_offer", "") || productId == RemoteConfig.getString("offer_plan", "")) AnalyticsLogger.logEventWithParam(this@PremiumChristmasActivity, "Offer_Purchased_Lifetime_Plan", "", "")

                val successIntent = Intent("PREMIUM_PURCHASED")
                // setPackage limits the PREMIUM_PURCHASED broadcast to receivers in this app.
                successIntent.setPackage(packageName)
                sendBroadcast(successIntent)
                ViewUtils.showToast(this@PremiumChristmasActivity, resources.getString(R.string.purchase_successful))
                // True only when selectedPlan is empty, which happens only after
                // onTimedOfferClick; subscription purchases store false.
                RemoteConfig.putBoolean2(AppUtils.LIFE_TIME_KEY, selectedPlan.isEmpty())
                // Dispatching back runs the interstitial-then-finish path, and the purchased
                // screen is started right after.
                onBackPressedDispatcher.onBackPressed()
                startActivity(Intent(this@PremiumChristmasActivity, PremiumPurchasedActivity::class.java))
            }

            // Failures and disconnects are ignored, so cards whose prices never arrived keep their
            // loaders.
            override fun onFailure() {}
            override fun onDisconnected() {}
        })

        binding.ivBack.setOnClickListener {
            onBackClick(this, it)
        }

        binding.tvTermsOfUse.setOnClickListener { view ->
            onTermsClick(this, view)
        }

        binding.tvPrivacyPolicy.setOnClickListener { view ->
            onPrivacyClick(this, view)
        }

        binding.tvRestore.setOnClickListener { view ->
            onRestoreClick(this, view)
        }

        binding.layoutLifetimeOffer.setOnClickListener { view ->
            onTimedOfferClick(this, view)
        }

        binding.layoutSixMonth.setOnClickListener { view ->
            onSixMonthSelected(this, binding, view)
        }

        binding.layoutOneMonth.setOnClickListener { view ->
            onOneMonthSelected(this, binding, view)
        }

        binding.layoutWeekly.setOnClickListener { view ->
            onWeekSelected(this, binding, view)
        }

        binding.btnContinue.setOnClickListener { view ->
            onContinueClick(this, view)
        }

    }

    /**
     * Gives the chosen card the selected background and text colour and the other two normal ones.
     * 1 is six-month, 2 is one-month, 3 is weekly; any other value changes nothing.
     */
    private fun updatePlanColors(index: Int) {
        val p = binding
        val grayColor = ContextCompat.getColor(this, R.color.plan_text_normal)
        val whiteColor = ContextCompat.getColor(this, R.color.plan_text_selected)

        val normalBg = ContextCompat.getDrawable(this, R.drawable.bg_plan_normal)
        val selectedBg = ContextCompat.getDrawable(this, R.drawable.bg_plan_selected)

        when (index) {
            1 -> {
                p.tvSixMonthPerWeek.setTextColor(whiteColor)
                p.tvOneMonthPerWeek.setTextColor(grayColor)
                p.tvWeeklyPerWeek.setTextColor(grayColor)

                p.layoutSixMonth.background = selectedBg
                p.layoutOneMonth.background = normalBg
                p.layoutWeekly.background = normalBg
            }

            2 -> {
                p.tvOneMonthPerWeek.setTextColor(whiteColor)
                p.tvSixMonthPerWeek.setTextColor(grayColor)
                p.tvWeeklyPerWeek.setTextColor(grayColor)

                p.layoutOneMonth.background = selectedBg
                p.layoutSixMonth.background = normalBg
                p.layoutWeekly.background = normalBg
            }

            3 -> {
                p.tvWeeklyPerWeek.setTextColor(whiteColor)
                p.tvOneMonthPerWeek.setTextColor(grayColor)
                p.tvSixMonthPerWeek.setTextColor(grayColor)

                p.layoutSixMonth.background = normalBg
                p.layoutOneMonth.background = normalBg
                p.layoutWeekly.background = selectedBg
            }
        }
    }

    /**
     * Uses only the stored flag, so it can hide the offer before billing connects;
     * setupBillingListener may later show layouts again.
     */
    private fun hideLifetimeIfPurchased() {
        if (RemoteConfig.getBoolean(AppUtils.LIFE_TIME_KEY, false)) {
            ViewUtils.hideView(binding.layoutOfferTimer)
            ViewUtils.hideView(binding.layoutOfferBadge)
            ViewUtils.hideView(binding.layoutLifetimeOffer)
        }
    }

    /**
     * The weekly card is shown only when its id is configured. The one-month and six-month queries
     * are issued from the weekly result, so with no weekly id those cards stay loading. The base
     * plan and offer state load independently.
     */
    internal fun loadPlanPrices() {
        val billing = billingManager ?: return
        val p = binding

        if (RemoteConfig.getString("Subscription_Weekly", "").isNotEmpty()) {
            ViewUtils.showView(p.layoutWeekly)
            billing.querySubscriptionInfo(RemoteConfig.getString("Subscription_Weekly", "")) { planDetails ->
                bindWeeklyPlanDetails(this, p, planDetails)
            }
        } else ViewUtils.hideView(p.layoutWeekly)

        billing.queryOneTimeProductInfo(RemoteConfig.getString("base_plan", "")) { planDetails ->
            bindBasePlanDetails(this, p, planDetails)
        }

        updateOfferState()
    }

    /**
     * Only a non-empty formatted price continues. weeklyPriceValue is set before the chained
     * queries, so their savings maths reads the weekly amount.
     */
    private fun bindWeeklyPlanDetails(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, planDetails: ProductInfo) {
        weeklyPrice = planDetails.formattedPrice
        weeklyOfferToken = planDetails.description

        weeklyPrice?.let { priceStr ->
            if (priceStr.isNotEmpty()) {
                weeklyPriceValue = planDetails.priceAmount.toFloat()
                activity.updatePlanVisibility(3, true)

                p.tvWeeklyPrice.text = priceStr

                if (RemoteConfig.getString("Subscription_1_Month", "").isNotEmpty()) {
                    ViewUtils.showView(p.layoutOneMonth)
                    ViewUtils.showView(p.tvOneMonthSave)
                    billingManager?.querySubscriptionInfo(RemoteConfig.getString("Subscription_1_Month", "")) { monthlyDetails ->
                        bindMonthlyPlanDetails(activity, p, monthlyDetails)
                    }
                } else {
                    ViewUtils.hideView(p.layoutOneMonth)
                    ViewUtils.hideView(p.tvOneMonthSave)
                }

                if (RemoteConfig.getString("Subscription_6_Month", "").isNotEmpty()) {
                    ViewUtils.showView(p.layoutSixMonth)
                    ViewUtils.showView(p.tvSixMonthSave)
                    billingManager?.querySubscriptionInfo(RemoteConfig.getString("Subscription_6_Month", "")) { sixMonthDetails ->
                        bindSixMonthPlanDetails(activity, p, sixMonthDetails)
                    }
                } else {
                    ViewUtils.hideView(p.layoutSixMonth)
                    ViewUtils.hideView(p.tvSixMonthSave)
                }
            }
        }
    }

    /**
     * Compares the month with four weekly payments. With weekly 2.00 and monthly 5.00: original
     * 8.0, per week (5 / 4).toInt() = 1, saving (8 - 5) * 100 / 8 = 37.5, which roundPercent turns
     * into 37.
     */
    private fun bindMonthlyPlanDetails(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, planDetails1: ProductInfo) {
        monthlyPrice = planDetails1.formattedPrice
        monthlyOfferToken = planDetails1.description

        monthlyPrice?.let {
            if (it.isNotEmpty()) {
                p.tvOneMonthPrice.text = "$it/"

                val monthlyValue = planDetails1.priceAmount.toFloat()
                monthlyPriceValue = monthlyValue

                val factor = 4f
                val totalWeeklyEquivalent = weeklyPriceValue * factor

                activity.updatePlanVisibility(2, true)

                val weeklyEquivalent = (monthlyValue / factor).toInt()
                p.tvOneMonthPerWeek.text =
                    "${planDetails1.currencySymbol}$priceSeparator$weeklyEquivalent ${resources.getString(R.string.per_week)}"

                val savePercent = roundPercent((totalWeeklyEquivalent - monthlyValue) * 100 / totalWeeklyEquivalent)
                p.tvOneMonthSave.text = "$savePercent% ${resources.getString(R.string.save)}"

                // totalWeeklyEquivalent is a Float, so this text keeps its decimal part, for
                // example 8.0.
                p.tvOneMonthOriginalPrice.text = "${planDetails1.currencySymbol}$priceSeparator$totalWeeklyEquivalent"
            }
        }
    }

    /**
     * Fills the base plan price and swaps its loader for the text; nothing else depends on
     * basePlanPrice.
     */
    private fun bindBasePlanDetails(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, planDetails: ProductInfo) {
        basePlanPrice = planDetails.formattedPrice

        ViewUtils.hideView(p.loadingBasePlan)
        ViewUtils.showView(p.tvBasePlanPrice)

        p.tvBasePlanPrice.text = basePlanPrice
    }

    // Rounds a non-negative value to the nearest integer; exact halves round down.
    fun roundPercent(value: Float): Int {
        // Adding 0.5 and truncating rounds up from .5. The fractional remainder is 0 only when the
        // input was an exact half, and then the truncated input is returned instead: 37.5 gives
        // 37, 37.6 gives 38.
        val shifted = value + 0.5f
        val rounded = shifted.toInt()
        return if ((shifted - rounded) % 2 == 0f) value.toInt() else rounded
    }

    /**
     * Compares six months with 24 weekly payments. With weekly 2.00 and six-month 20.00: original
     * 48.0, per week (20 / 24).toInt() = 0, saving (48 - 20) * 100 / 48 = 58.33, which rounds to
     * 58.
     */
    private fun bindSixMonthPlanDetails(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, planDetails2: ProductInfo) {
        sixMonthPrice = planDetails2.formattedPrice
        sixMonthOfferToken = planDetails2.description

        sixMonthPrice?.let {
            if (it.isNotEmpty()) {
                p.tvSixMonthPrice.text = "${it}/"

                val sixMonthValue = planDetails2.priceAmount.toFloat()
                sixMonthPriceValue = sixMonthValue

                val monthsFactor = 24f
                val totalWeeklyEquivalent = weeklyPriceValue * monthsFactor

                activity.updatePlanVisibility(1, true)

                val weeklyEquivalent = (sixMonthValue / monthsFactor).toInt()
                p.tvSixMonthPerWeek.text =
                    "${planDetails2.currencySymbol}$priceSeparator$weeklyEquivalent ${resources.getString(R.string.per_week)}"

                val savePercent = roundPercent((totalWeeklyEquivalent - sixMonthValue) * 100 / totalWeeklyEquivalent)

                p.tvSixMonthSave.text = "$savePercent% ${resources.getString(R.string.save)}"

                p.tvSixMonthOriginalPrice.text = "${planDetails2.currencySymbol}$priceSeparator$totalWeeklyEquivalent"

                // As the default plan, six-month also sets the continue label, and when a trial
                // exists it shows price/description in tvTrialInfo.
                if (trialAvailable) {
                    ViewUtils.showView(p.tvTrialInfo)
                    p.tvContinue.text = getString(R.string.start_free_trial)
                    p.tvTrialInfo.text = "$sixMonthPrice/$sixMonthOfferToken"
                } else {
                    p.tvContinue.text = getString(R.string.continue_text)
                }
            }
        }
    }

    /**
     * With time left, it checks ownership before any countdown and shows the lifetime_offer price.
     * Otherwise it shows the offer_plan price, hides timer and badge, and switches the title to
     * lifetime_plan with an end icon.
     */
    private fun updateOfferState() {
        val timeLeft = getRemainingTimerSeconds()

        if (timeLeft > 0) {
            // timeLeft is captured now, so the countdown starts from this value however long the
            // ownership checks take.
            billingManager?.let { manager ->
                manager.checkInAppPurchased(RemoteConfig.getString("lifetime_offer", "")) { purchased ->
                    handleLifetimeWithTimer(this, binding, timeLeft, purchased)
                }
                billingManager?.queryOneTimeProductInfo(RemoteConfig.getString("lifetime_offer", "")) { details ->
                    bindLifetimePlanDetails(this, binding, details)
                }
            }
        } else {
            billingManager?.queryOneTimeProductInfo(RemoteConfig.getString("offer_plan", "")) { details ->
                bindOfferPlanDetails(this, binding, details)
            }

            ViewUtils.hideView(binding.layoutOfferTimer)
            ViewUtils.hideView(binding.layoutOfferBadge)

            binding.tvLifetimeTitle.text = resources.getString(R.string.lifetime_plan)
            binding.tvLifetimeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lifetime_end, 0)
        }
    }

    /**
     * The countdown starts only when neither lifetime_offer nor offer_plan is owned; either
     * purchase hides the timer and badge.
     */
    private fun handleLifetimeWithTimer(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, timeLeft: Long, purchased: Boolean) {
        if (!purchased) {
            activity.billingManager?.checkInAppPurchased(RemoteConfig.getString("offer_plan", "")) { isPurchased ->
                startCountdown(activity, timeLeft, p, isPurchased)
            }
        } else {
            ViewUtils.hideView(p.layoutOfferTimer)
            ViewUtils.hideView(p.layoutOfferBadge)
        }
    }

    private fun startCountdown(activity: PremiumChristmasActivity, timeLeft: Long, p: PremiumChristmasBinding, isPurchased: Boolean) {
        if (!isPurchased) {
            if (RemoteConfig.getBoolean("purchase_timer_sound", false)) {
                try {
                    timerSoundPlayer = MediaPlayer.create(activity, R.raw.timer_sound)
                    timerSoundPlayer?.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The "00" pattern with English symbols pads to two ASCII digits, so 7 becomes 07. The
            // timer length is timeLeft in milliseconds.
            val tf = DecimalFormat("00", DecimalFormatSymbols(Locale.ENGLISH))
            countDownTimer = OfferCountdownTimer(tf, p, activity, timeLeft * 1000).start()
        } else {
            ViewUtils.hideView(p.layoutOfferTimer)
            ViewUtils.hideView(p.layoutOfferBadge)
        }
    }

    /**
     * Both this binder and bindOfferPlanDetails write tvLifetimePrice; updateOfferState queries
     * only one of them per call.
     */
    private fun bindLifetimePlanDetails(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, planDetails: ProductInfo) {
        lifetimePrice = planDetails.formattedPrice
        ViewUtils.hideView(p.loadingLifetime)
        ViewUtils.showView(p.tvLifetimePrice)
        p.tvLifetimePrice.text = lifetimePrice
    }

    private fun bindOfferPlanDetails(activity: PremiumChristmasActivity, p: PremiumChristmasBinding, planDetails: ProductInfo) {
        offerPlanPrice = planDetails.formattedPrice

        ViewUtils.hideView(p.loadingLifetime)
        ViewUtils.showView(p.tvLifetimePrice)

        p.tvLifetimePrice.text = offerPlanPrice
    }

    /**
     * The 300 ms delay runs on a separate main-looper Handler, after the listeners set in onCreate
     * are in place.
     */
    private fun scheduleDeepLinkHandling() {
        Handler(Looper.getMainLooper()).postDelayed({
            handleDeepLink(this)
        }, 300)
    }

    /**
     * For hierarchical URIs the path is appended to a placeholder query so the regex can find utm_
     * values there, and a missing one is logged as the text "null". The last path segment is then
     * matched against configured product ids and the matching card is clicked.
     */
    private fun handleDeepLink(activity: PremiumChristmasActivity) {
        try {
            val androidData = activity.intent.data
            if (androidData != null) {
                if (androidData.isHierarchical) {

                    val fakeUrl = "https://dummy?" + androidData.path
                    val utm_source = getQueryParam(fakeUrl, "utm_source").toString()
                    val utm_medium = getQueryParam(fakeUrl, "utm_medium").toString()
                    val utm_campaign = getQueryParam(fakeUrl, "utm_campaign").toString()

                    val bundle = Bundle()
                    bundle.putString("utm_source", utm_source)
                    bundle.putString("utm_medium", utm_medium)
                    bundle.putString("utm_campaign", utm_campaign)

                    AnalyticsLogger.logEvent(activity, "deep_link_open", bundle)
                } else {
                    DebugLogger.log("DEEP_LINK", "data is null")
                }

                var extractedValue: String? = null

                androidData.path?.let { path ->
                    extractedValue = path.substring(path.lastIndexOf('/') + 1)
                }

                // Set for any intent that carries data, so leaving the screen then opens home
                // first.
                openedFromLink = true

                // A segment containing "referrer" is cut at the first &, so "b&referrer=c" becomes
                // "b".
                extractedValue?.let { view ->
                    val key = if (view.contains("referrer")) {
                        view.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    } else view

                    when (key) {
                        RemoteConfig.getString("lifetime_offer", "") -> activity.binding.layoutLifetimeOffer.performClick()
                        RemoteConfig.getString("Subscription_Weekly", "") -> {
                            activity.binding.layoutWeekly.performClick()
                            // Selecting the card already calls purchaseSelectedPlan through
                            // highlightPlan, and this click calls it again.
                            activity.binding.btnContinue.performClick()
                        }
                        RemoteConfig.getString("Subscription_1_Month", "") -> {
                            activity.binding.layoutOneMonth.performClick()
                            activity.binding.btnContinue.performClick()
                        }
                        RemoteConfig.getString("Subscription_6_Month", "") -> {
                            activity.binding.layoutSixMonth.performClick()
                            activity.binding.btnContinue.performClick()
                        }
                        else -> {}
                    }
                }
            }
        } catch (ex: Exception) {
            // Any failure while parsing or clicking is swallowed and logged with empty tag and
            // text.
            DebugLogger.log("", "")
        }
    }

    private fun getQueryParam(url: String, param: String): String? {
        val regex = "$param=([^&]*)"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(url)
        return if (matcher.find()) matcher.group(1) else null
    }

    /**
     * Removes any earlier runnable, then posts one that advances pageIndex, smooth-scrolls, and
     * reposts itself every 3000 ms on the main handler.
     */
    private fun startAutoScroll() {
        autoScrollRunnable?.let {
            handler.removeCallbacks(it)
        }

        autoScrollRunnable = object : Runnable {
            override fun run() {
                pageIndex++
                if (pageIndex >= featureItems.size) {
                    pageIndex = 0
                }
                binding.rvPremiumChristmas.smoothScrollToPosition(pageIndex)
                handler.postDelayed(this, 3000)
            }
        }

        // post runs the first step on the next main-loop pass, so the first page change comes
        // right after setup.
        handler.post(autoScrollRunnable!!)
    }

    /**
     * Hiding uses makeInvisible, so the card keeps its size while the loader shows. Weekly has no
     * original-price view to toggle.
     */
    private fun updatePlanVisibility(planIndex: Int, visible: Boolean) {
        val p = binding

        when (planIndex) {
            1 -> {

                if (visible) {
                    ViewUtils.showView(p.tvSixMonthPrice)
                    ViewUtils.showView(p.tvSixMonthOriginalPrice)
                    ViewUtils.showView(p.tvSixMonthLabel)
                    ViewUtils.showView(p.tvSixMonthPerWeek)
                    ViewUtils.hideView(p.loadingSixMonth)
                } else {
                    ViewUtils.makeInvisible(p.tvSixMonthPrice)
                    ViewUtils.makeInvisible(p.tvSixMonthOriginalPrice)
                    ViewUtils.makeInvisible(p.tvSixMonthLabel)
                    ViewUtils.makeInvisible(p.tvSixMonthPerWeek)
                    ViewUtils.showView(p.loadingSixMonth)
                }
            }

            2 -> {

                if (visible) {
                    ViewUtils.showView(p.tvOneMonthPrice)
                    ViewUtils.showView(p.tvOneMonthOriginalPrice)
                    ViewUtils.showView(p.tvOneMonthLabel)
                    ViewUtils.showView(p.tvOneMonthPerWeek)
                    ViewUtils.hideView(p.loadingOneMonth)
                } else {
                    ViewUtils.makeInvisible(p.tvOneMonthPrice)
                    ViewUtils.makeInvisible(p.tvOneMonthOriginalPrice)
                    ViewUtils.makeInvisible(p.tvOneMonthLabel)
                    ViewUtils.makeInvisible(p.tvOneMonthPerWeek)
                    ViewUtils.showView(p.loadingOneMonth)
                }
            }

            3 -> {

                if (visible) {
                    ViewUtils.showView(p.tvWeeklyPrice)
                    ViewUtils.showView(p.tvWeeklyLabel)
                    ViewUtils.showView(p.tvWeeklyPerWeek)
                    ViewUtils.hideView(p.loadingWeekly)
                } else {
                    ViewUtils.makeInvisible(p.tvWeeklyPrice)
                    ViewUtils.makeInvisible(p.tvWeeklyLabel)
                    ViewUtils.makeInvisible(p.tvWeeklyPerWeek)
                    ViewUtils.showView(p.loadingWeekly)
                }
            }
        }
    }

    /**
     * Applied in setupFeatureList before the layout manager is set.
     */
    fun disableRecyclerTouch(recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener { view, event ->
            consumeTouch(view, event)
        }
    }

    /**
     * Stops the countdown, disconnects billing and releases the player. Any exception is ignored
     * so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            countDownTimer?.cancel()
            billingManager?.disconnect()
            timerSoundPlayer?.let {
                it.stop()
                it.release()
            }
        } catch (_: Exception) { }

        super.onDestroy()
    }

}
