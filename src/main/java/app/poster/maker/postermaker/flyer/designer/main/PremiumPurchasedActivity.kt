/*
 * Shows a confirmation screen that lists premium features in a vertical list and has a back
 * control. onCreate inflates the layout, then setupRecycler creates a BillingManager and fills the
 * list from ViewUtils.getFeatures, then setupClickListeners wires the controls. All billing
 * callbacks are empty, and the manager is kept only so onDestroy can disconnect it.
 */
package app.poster.maker.postermaker.flyer.designer.main

import adapter.PremiumPurchasedFeaturesAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import app.ui.binding.ListItemBinding
import utils.ViewUtils

class PremiumPurchasedActivity : BaseActivity(), BillingManager.BillingEventListener {

    private lateinit var binding: ListItemBinding
    private var billingManager: BillingManager? = null
    private lateinit var featuresAdapter: PremiumPurchasedFeaturesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecycler()
        setupClickListeners()
    }

    private fun setupRecycler() {
        // Passing this twice makes the activity both the context and the event listener; the field
        // stays nullable so onDestroy skips disconnect if it was never built.
        billingManager = BillingManager(this, this)

        featuresAdapter = PremiumPurchasedFeaturesAdapter(ViewUtils.getFeatures(this))

        // Setup RecyclerView for Features
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@PremiumPurchasedActivity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = featuresAdapter
        }
    }

    private fun setupClickListeners() {
        // Back goes through the dispatcher, so any registered back callbacks run just as for the
        // system back key.
        binding.icon.setOnClickListener(::goBack)
        binding.label.setOnClickListener(::onNoOpClick)
    }

    private fun goBack(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onNoOpClick(view: View) {}

    override fun onReady() {}

    override fun onPurchased(productId: String, purchase: Purchase) {}

    override fun onFailure() {}

    override fun onDisconnected() {}

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection opened in setupRecycler.
        billingManager?.disconnect()
    }
}
