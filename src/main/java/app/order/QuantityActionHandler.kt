/*
 * Routes an action chosen on a product quantity sheet to the order view model and keeps that sheet
 * on the fragment. For "remove", it subscribes a ProductRemovedHandler to the variant removal and
 * closes the sheet. For "update", it subscribes an AddItemResultHandler to the repriced quantity.
 */
package app.order

import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import com.tech.bazaar.agent.ui.product.model.ProductModel
import app.promo.slabs.ProductQuantitySheet

/**
 * Handler for actions related to product quantities.
 */
internal class QuantityActionHandler(private val fragment: OrderFragment) :
    (String, Int, ProductModel?, ProductQuantitySheet) -> Unit {

    override fun invoke(
        action: String,
        quantity: Int,
        product: ProductModel?,
        quantitySheet: ProductQuantitySheet
    ) {
        fragment.apply {
            this.quantitySheet = quantitySheet
            // Any other action string does nothing, and both branches throw if product is null.
            when (action) {
                "remove" -> {
                    // Observers are bound to the view lifecycle, so each one is removed
                    // when the fragment's view is destroyed.
                    viewModel.observeProductVariant(product!!.variantId)
                        .observe(viewLifecycleOwner, Observer(ProductRemovedHandler(this@apply)))
                    // The sheet closes as soon as the observer is attached, without waiting for
                    // the removal to finish.
                    this@apply.quantitySheet.dismiss()
                }

                "update" -> {
                    viewModel.observeProductPrice(
                        quantity, product!!, userRepository.customer?.id ?: ""
                    ).observe(viewLifecycleOwner, Observer(AddItemResultHandler(this@apply)))
                }
            }
        }
    }
}
