/*
 * Presents a weekly subscription offer and handles buying it. onCreate reads launch extras: the
 * IS_FROM_SPLASH_KEY and IS_FROM_BODING_KEY flags and a tracking source. setupViews then wires the
 * links, back handling and a BillingManager. When billing reports ready, onReady loads the plan's
 * price and trial details into the views. Only then does it enable the continue button, whose
 * click checks for an existing subscription before starting a purchase. Each back press first
 * shows an interstitial ad. When either entry flag is set, it also opens home before finishing.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import app.dalsavio.AdScreenNames
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.poster.maker.postermaker.flyer.designer.R
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity
import app.poster.maker.postermaker.flyer.designer.main.PremiumPurchasedActivity
import app.billing.BillingManager
import app.billing.ProductInfo
import com.android.billingclient.api.Purchase
import com.jaltanix.customadstimer.AppDataUtils
import o5.AppUtils
import app.ui.binding.TemplateDetailBinding
import utils.NetworkUtils
import utils.AdHelper
import utils.AnalyticsLogger
import utils.HomeNavigator
import utils.PrefsHelper
import utils.ViewUtils

class WeeklyPremiumActivity : BaseActivity(), BillingManager.BillingEventListener {

    private lateinit var binding: TemplateDetailBinding
    private var billingManager: BillingManager? = null
    /**
     * These three are filled by applyPlanDetails from the store's product info, and stay false or
     * empty until billing answers.
     */
    private var hasFreeTrial = false
    private var planDescription = ""
    private var priceText = ""
    /**
     * Set from launch extras. If either flag is true, back opens home and the legal links are
     * shown and rewired.
     */
    private var openedFromIntro = false
    private var openedFromPromo = false
    /**
     * Prefix for analytics event names. If the extra is missing it stays empty, which gives names
     * such as "_weekly_click".
     */
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TemplateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            // Each extra is read only when present, so a missing key keeps the default above.
            if (it.containsKey(AppUtils.IS_FROM_SPLASH_KEY)) {
                openedFromIntro = it.getBoolean(AppUtils.IS_FROM_SPLASH_KEY)
            }
            if (it.containsKey(AppUtils.IS_FROM_BODING_KEY)) {
                openedFromPromo = it.getBoolean(AppUtils.IS_FROM_BODING_KEY)
            }
            if (it.containsKey(AppUtils.TRACK_TAG_KEY)) {
                source = it.getString(AppUtils.TRACK_TAG_KEY) ?: ""
            }
        }
        setupViews()
    }

    private fun setupViews() {
        // When either entry flag is set, the block below replaces this listener with one that
        // checks connectivity.
        binding.ratingText.setOnClickListener(::openPrivacyLink)
        // The activity owns this callback, so it is removed with the lifecycle. It takes over
        // every back press, including those sent through the dispatcher by onCloseClick and
        // onPurchased.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AdHelper.showInterstitialAd(
                    this@WeeklyPremiumActivity,
                    AdScreenNames.interstitialBackOfPremium
                ) {
                    // finish runs inside the ad callback, so the screen closes only when AdHelper
                    // invokes this block.
                    if (openedFromIntro || openedFromPromo) HomeNavigator.openHome(
                        this@WeeklyPremiumActivity,
                        AppUtils.IS_FROM_SPLASH_KEY,
                        false
                    )
                    finish()
                }
            }
        })

        // Enable marquee
        binding.countText.isSelected = true
        binding.nameText.isSelected = true
        binding.categoryText.isSelected = true
        binding.priceText.isSelected = true
        binding.likesText.isSelected = true
        binding.tagText.isSelected = true

        // Only the intro or promo entry shows the content layout and underlined links. Their
        // clicks show a toast instead of opening a page when the device is offline.
        if (openedFromIntro || openedFromPromo) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.ratingText.paint.isUnderlineText = true
            binding.authorText.paint.isUnderlineText = true
            binding.ratingText.setOnClickListener(::openPrivacyLinkIfOnline)
            binding.authorText.setOnClickListener(::openTermsLinkIfOnline)
        }
        // The ready event from this manager drives price loading and the continue button; until
        // then middleLayout has no click listener.
        billingManager = BillingManager(this, this)
        binding.thumbnailImage.setOnClickListener(::onCloseClick)
    }

    private fun openPrivacyLink(view: View) = ViewUtils.openWebView(
        this, AppDataUtils.getTermsAndConditions(),
        getString(R.string.v3)
    )

    private fun openPrivacyLinkIfOnline(view: View) {
        if (NetworkUtils.isOnline(this))
            ViewUtils.openWebView(
                this, AppDataUtils.getTermsAndConditions(),
                getString(R.string.v3)
            )
        else ViewUtils.showToast(this, getString(R.string.G1))
    }

    private fun openTermsLinkIfOnline(view: View) {
        if (NetworkUtils.isOnline(this))
            ViewUtils.openWebView(
                this, AppDataUtils.getPrivacyPolicyURL(),
                getString(R.string.n2)
            )
        else ViewUtils.showToast(this, getString(R.string.G1))
    }

    private fun onCloseClick(view: View) {
        // Disabling the close image keeps repeated taps from sending more back presses through the
        // dispatcher.
        binding.thumbnailImage.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onReady() {
        // A ready event that arrives while billingManager is still null is ignored, and the plan
        // is not loaded.
        if (billingManager == null) return
        startPurchase()
        setupContinueButton()
    }

    /**
     * Logs two events, marks the user premium, and sends PREMIUM_PURCHASED only to this app's
     * package. It then goes back through the dispatcher, which runs the ad-then-finish callback.
     * The confirmation screen is started right after, without waiting for that callback.
     */
    override fun onPurchased(productId: String, purchase: Purchase) {
        AnalyticsLogger.logEventWithParam(this, "weekly_purchased", "msg", "")
        AnalyticsLogger.logEventWithParam(this, "${source}_weekly_purchased", "", "")
        AppDataUtils.setPremiumUser(true)
        sendBroadcast(Intent("PREMIUM_PURCHASED").apply {
            setPackage(packageName)
        })
        onBackPressedDispatcher.onBackPressed()
        startActivity(Intent(this, PremiumPurchasedActivity::class.java))
    }

    override fun onFailure() {}

    override fun onDisconnected() {}

    /**
     * Checked before and after the async billing calls, so views are not updated once the activity
     * is finishing or destroyed.
     */
    private fun isScreenActive() = !isFinishing && !isDestroyed

    private fun startPurchase() {
        if (!isScreenActive()) return
        // The product id comes from preferences under Subscription_New_Weekly, the same key used
        // by the status check and the purchase.
        billingManager?.querySubscriptionInfo(
            PrefsHelper.getString("Subscription_New_Weekly", "")
        ) { productDetails ->
            applyPlanDetails(this, binding, productDetails)
        }
    }

    private fun applyPlanDetails(
        activity: WeeklyPremiumActivity,
        binding: TemplateDetailBinding,
        productDetails: ProductInfo?
    ) {
        // Returns early when the screen is gone or no details arrived, which leaves the progress
        // bar showing.
        if (!activity.isScreenActive() || productDetails == null) return
        priceText = productDetails.formattedPrice
        planDescription = productDetails.description
        hasFreeTrial = productDetails.isFreeTrial
        binding.loadingProgress.visibility = View.GONE
        // With a trial, the size line uses the plan description; without one, it uses the product
        // title. Both pass the price as the first format argument of x2.
        if (hasFreeTrial) {
            binding.descriptionText.text = getString(R.string.i3)
            binding.sizeText.text =
                getString(R.string.x2, priceText, planDescription)
        } else {
            binding.descriptionText.text = getString(R.string.r3)
            binding.sizeText.text =
                getString(R.string.x2, priceText, productDetails.title)
        }
    }

    private fun setupContinueButton() =
        binding.middleLayout.setOnClickListener(::onContinueClick)

    private fun onContinueClick(view: View) {
        AnalyticsLogger.logEventWithParam(this, "weekly_click", "msg", "")
        AnalyticsLogger.logEventWithParam(this, "${source}_weekly_click", "", "")
        // Blocks double taps for one second. The re-enable is skipped if the activity is finishing
        // by then.
        binding.middleLayout.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing) binding.middleLayout.isClickable = true
        }, 1000)
        // If the subscription is already owned, a toast is shown instead of starting the purchase
        // flow.
        requestSubscriptionStatus { hasPurchase ->
            if (hasPurchase)
                ViewUtils.showToast(this, getString(R.string.H3))
            else
                billingManager?.purchaseSubscription(
                    this,
                    PrefsHelper.getString("Subscription_New_Weekly", "")
                )
        }
    }

    private fun requestSubscriptionStatus(callback: (Boolean) -> Unit) {
        // With a null billingManager, the safe call skips the check and the callback is never
        // invoked, so the click only logs its events.
        if (!isFinishing) {
            billingManager?.checkSubscriptionPurchased(
                PrefsHelper.getString("Subscription_New_Weekly", "")
            ) { hasPurchase ->
                invokeStatusCallback(callback, hasPurchase)
            }
        } else {
            callback.invoke(false)
        }
    }

    private fun invokeStatusCallback(callback: (Boolean) -> Unit, hasPurchase: Boolean) {
        callback.invoke(hasPurchase)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection; the null check covers a destroy that happens before
        // setupViews ran.
        billingManager?.disconnect()
    }
}
