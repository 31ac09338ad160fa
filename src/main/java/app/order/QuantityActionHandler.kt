package app.order

import com.tech.bazaar.agent.ui.order.view.OrderFragment
import com.tech.bazaar.agent.ui.order.view.OrderFragment.FunctionObserver
import com.tech.bazaar.agent.ui.product.model.ProductModel
import app.promo.slabs.ProductQuantitySheet

/**
 * Handler for actions related to product quantities.
 */
class QuantityActionHandler(private val fragment: OrderFragment) :
    (String, Int, ProductModel, ProductQuantitySheet) -> Unit {

    override fun invoke(
        action: String,
        quantity: Int,
        product: ProductModel,
        quantitySheet: ProductQuantitySheet
    ) {
        fragment.apply {
            // The sheet is stored on the fragment so it can be dismissed later.
            quantityDialog = quantitySheet
            when (action) {
                "remove" -> {
                    // observeForever has no lifecycle owner, so each action registers an observer
                    // that stays until it is removed explicitly.
                    viewModel().observeProductVariant(product.variantId)
                        .observeForever(FunctionObserver(ProductRemovedHandler(this@apply)))
                    this@apply.quantityDialog.dismiss()
                }

                "update" -> {
                    viewModel().observeProductPrice(
                        quantity, product, bazaarUserRepository.customer?.id ?: ""
                    ).observeForever(FunctionObserver(AddItemResultHandler(this@apply)))
                }
            }
            // This runs for every action, including unrecognised ones, before any asynchronous
            // result arrives.
            refreshBasket()
        }
    }
}
