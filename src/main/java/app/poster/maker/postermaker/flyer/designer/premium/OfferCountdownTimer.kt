/*
 * Counts down a limited offer on the Christmas premium screen, updating six digit views once per
 * second. When time runs out, onFinish hides the offer tag and countdown and shows the activity's
 * stored offer price. If the billing client is ready, it then queries the "offer_plan" product,
 * and applyOfferPlan replaces the price with the store's formatted one. The timer reads and writes
 * offerPlanPrice and billingManager on the activity.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import android.os.CountDownTimer
import app.poster.maker.postermaker.flyer.designer.R
import app.billing.BillingManager
import app.billing.ProductInfo
import databinding.PremiumChristmasBinding
import java.text.DecimalFormat
import utils.PrefsHelper
import utils.ViewUtils

class OfferCountdownTimer(
    private val format: DecimalFormat,
    private val binding: PremiumChristmasBinding,
    private val activity: PremiumChristmasActivity,
    futureMillis: Long
) : CountDownTimer(futureMillis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        // Hours wrap modulo 24, so whole days are dropped: 90061 s gives 01:01:01. Each formatted
        // value must have at least two characters, because indexes 0 and 1 are read and a shorter
        // string would throw.
        val hh = format.format(seconds / 3600 % 24)
        val mm = format.format(seconds % 3600 / 60)
        val ss = format.format(seconds % 60)

        binding.hourTensText.text = hh[0].toString()
        binding.hourUnitsText.text = hh[1].toString()

        binding.minuteTensText.text = mm[0].toString()
        binding.minuteUnitsText.text = mm[1].toString()

        binding.secondTensText.text = ss[0].toString()
        binding.secondUnitsText.text = ss[1].toString()
    }

    override fun onFinish() {
        ViewUtils.hideView(binding.offerTagView)
        ViewUtils.hideView(binding.countdownLayout)
        binding.offerPriceText.text = activity.offerPlanPrice
        binding.actionText.text = activity.resources.getString(R.string.n1)
        binding.actionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.B2, 0)
        // If the client is null or not ready, the query is skipped and the price set just above
        // stays.
        if (activity.billingManager != null && activity.billingManager?.isClientReady == true
        ) {
            activity.billingManager?.queryOneTimeProductInfo(
                PrefsHelper.getString("offer_plan", ""),
                object : BillingManager.ProductInfoListener {
                    override fun onProductInfo(productDetails: ProductInfo) {
                        applyOfferPlan(activity, binding, productDetails)
                    }
                })
        }
    }

    private fun applyOfferPlan(
        activity: PremiumChristmasActivity,
        binding: PremiumChristmasBinding,
        productDetails: ProductInfo
    ) {
        // The price is also stored on the activity, so later reads of offerPlanPrice see the store
        // value.
        activity.offerPlanPrice = productDetails.formattedPrice
        ViewUtils.hideView(binding.offerPriceLoader)
        ViewUtils.showView(binding.offerPriceText)
        binding.offerPriceText.text = activity.offerPlanPrice
    }
}
