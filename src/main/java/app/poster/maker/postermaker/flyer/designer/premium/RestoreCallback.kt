/*
 * Shows a toast on the Christmas premium screen when a consume request succeeds; an error changes
 * nothing.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import app.poster.maker.postermaker.flyer.designer.R
import app.billing.BillingManager
import utils.ViewUtils

class RestoreCallback(private val activity: PremiumChristmasActivity) :
    BillingManager.ConsumeListener {
    override fun onSuccess() {
        ViewUtils.showToast(activity, activity.resources.getString(R.string.b0))
    }

    override fun onError() {
    }
}
