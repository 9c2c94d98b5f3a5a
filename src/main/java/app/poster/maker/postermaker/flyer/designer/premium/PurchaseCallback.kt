/*
 * Passes a found purchase on to NewPremiumActivity.checkExistingPurchases, and shows a toast when
 * the check finds no purchase.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import app.poster.maker.postermaker.flyer.designer.R
import app.billing.BillingManager
import utils.ViewUtils

class PurchaseCallback(private val activity: NewPremiumActivity) :
    BillingManager.PurchaseStatusListener {
    override fun onHasPurchases() {
        activity.checkExistingPurchases()
    }

    override fun onNoPurchases() {
        ViewUtils.showToast(activity, activity.getString(R.string.I1))
    }
}
