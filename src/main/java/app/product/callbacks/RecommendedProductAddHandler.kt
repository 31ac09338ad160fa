/*
 * Runs once a recommended product is added. It shows a confirmation, closes the quantity sheet if
 * one is set, refreshes the row and reloads the basket count, and it never reads the result value.
 */
package app.product.callbacks

import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

class RecommendedProductAddHandler(private val recommendedFragment: RecommendedProductFragment) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        showMessage(
            rootView = recommendedFragment.binding.subProductRootLayout,
            message = recommendedFragment.getString(R.string.sub_product_add_message),
            context = recommendedFragment.context
        )

        recommendedFragment.quantityDialog?.dismiss()
        // retryCount holds the tapped row position that RecommendedProductQuantityChangeHandler
        // set.
        recommendedFragment.adapter.notifyItemChanged(recommendedFragment.retryCount)
        recommendedFragment.observeBasketCount()
    }
}
