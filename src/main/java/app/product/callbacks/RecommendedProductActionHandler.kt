/*
 * Handles actions from the product quantity sheet on the recommended products screen and stores
 * the sheet on the fragment each time. For a product, "remove" observes the variant and refreshes
 * the row and basket count. "update" requests a price for the quantity and customer and hands the
 * result to RecommendedProductAddHandler. Any other action does nothing further.
 */
package app.product.callbacks

import androidx.lifecycle.Observer
import app.promo.slabs.ProductQuantitySheet
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

internal class RecommendedProductActionHandler(
        private val fragment: RecommendedProductFragment
) : Function4<String, Int, ProductModel?, ProductQuantitySheet, Unit> {
    override fun invoke(
            action: String,
            quantity: Int,
            productModel: ProductModel?,
            quantityDialog: ProductQuantitySheet
    ) {
        fragment.quantityDialog = quantityDialog
        // Without a product there is nothing to look up or price, so only the dialog is stored.
        if (productModel == null) return
        if (action == "remove") {
            // observeForever keeps the observer until it is removed, whatever the fragment's
            // lifecycle state.
            fragment.orderViewModel.observeProductVariant(productModel.variantId).observeForever(
                    Observer(DismissQuantityDialogHandler(fragment))
            )
            fragment.adapter.notifyItemChanged(fragment.retryCount)
            fragment.observeBasketCount()
        } else if (action == "update") {
            val customer = fragment.userRepository.customer
            val customerCode = customer?.id ?: ""
            fragment.orderViewModel.observeProductPrice(quantity, productModel, customerCode).observeForever(
                    Observer(RecommendedProductAddHandler(fragment))
            )
        }
    }
}
