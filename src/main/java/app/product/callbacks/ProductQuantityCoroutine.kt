/*
 * Opens the quantity sheet for a search result. It reads how many of the product's variant are
 * already in the basket, puts the product and that count into the sheet's arguments, shows the
 * sheet and sets ProductSearchActionHandler as its callback.
 */
package app.product.callbacks

import android.os.Bundle
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment

internal class ProductQuantityCoroutine(
    private val fragment: ProductSearchFragment,
    private val model: ProductModel,
) {
    suspend fun run() {
        model.apply {
            val count = fragment.basketOrchestrator.itemRepository.getItemQuantityByVariantId(variantId)
            fragment.quantitySheet.apply {
                // The sheet is skipped when it is already added or the fragment has no activity,
                // so a repeat call does not show it twice.
                if (!isAdded && fragment.activity != null) {
                    val args =
                        Bundle().apply {
                            putParcelable("productModel", model)
                            putInt("productQuantityFromBasket", count)
                        }
                    arguments = args
                    show(fragment.parentFragmentManager, tag)
                    quantityCallback = ProductSearchActionHandler(fragment)
                }
            }
        }
    }
}
