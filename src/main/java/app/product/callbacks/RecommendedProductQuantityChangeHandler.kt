/*
 * Opens the quantity sheet for a tapped recommended product, prefilled with the quantity of that
 * variant already in the basket.
 */
package app.product.callbacks

import android.os.Bundle
import app.ui.hideKeyboard
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment
import kotlinx.coroutines.launch

class RecommendedProductQuantityChangeHandler(private val recommendedFragment: RecommendedProductFragment) : Function2<ProductModel, Int, Unit> {
    override fun invoke(model: ProductModel, pos: Int) {
        recommendedFragment.retryCount = pos
        hideKeyboard(recommendedFragment.binding.searchLayout.keywordInput)
        // The basket lookup runs inside the coroutine, so the sheet opens only after the stored
        // quantity is known.
        recommendedFragment.scope.launch {
            val qnt = recommendedFragment.basketOrchestrator.itemRepository.getItemQuantityByVariantId(model.variantId)
            recommendedFragment.subscriptions.apply {
                // The isAdded check skips a second show while the same dialog instance is still
                // attached, for example after a quick double tap.
                if (!isAdded) {
                    arguments = Bundle().apply {
                        putParcelable("productModel", model)
                        putInt("productQuantityFromBasket", qnt)
                    }

                    this.show(recommendedFragment.parentFragmentManager, tag)
                    quantityCallback = RecommendedProductActionHandler(recommendedFragment)
                }
            }
        }
        // Tracking sits outside the coroutine, so the click is recorded at once, before the sheet
        // appears.
        recommendedFragment.tracker.trackProductClicked(model)
    }
}
