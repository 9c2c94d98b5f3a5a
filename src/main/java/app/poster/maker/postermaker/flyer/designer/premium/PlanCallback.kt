/*
 * Handles the result of a purchase check on the Christmas premium screen. When purchases are
 * found, it stores a lifetime flag if any in-app product was bought. It marks the user premium if
 * either list has entries, then shows one of two toasts. When none are found, it shows a third
 * toast.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import app.poster.maker.postermaker.flyer.designer.R
import app.billing.BillingManager
import com.jaltanix.customadstimer.AppDataUtils
import o5.AppUtils
import utils.PrefsHelper
import utils.ViewUtils

class PlanCallback(private val activity: PremiumChristmasActivity) :
    BillingManager.PurchaseStatusListener {
    override fun onHasPurchases() {
        // A null billing manager counts as no purchases, so both flags become false.
        val lifeTimePurchased =
            activity.billingManager?.purchasedInAppIds ?: emptyList()
        val subPurchased =
            activity.billingManager?.purchasedSubIds ?: emptyList()

        PrefsHelper.putBoolean2(AppUtils.LIFE_TIME_KEY, lifeTimePurchased.isNotEmpty())
        AppDataUtils.setPremiumUser(lifeTimePurchased.isNotEmpty() || subPurchased.isNotEmpty())

        // Both lists can still be empty here, and then the I1 toast is shown instead of p2.
        if (lifeTimePurchased.isEmpty() && subPurchased.isEmpty())
            ViewUtils.showToast(activity, activity.resources.getString(R.string.I1))
        else
            ViewUtils.showToast(activity, activity.resources.getString(R.string.p2))
    }


    override fun onNoPurchases() {
        ViewUtils.showToast(activity, activity.resources.getString(R.string.e3))
    }
}
