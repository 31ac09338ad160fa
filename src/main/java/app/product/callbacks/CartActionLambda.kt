/*
 * Handles an action from the product quantity sheet for ProductFragment. It first stores the sheet
 * on the fragment, even when there is no product, so QuantityDialogDismissLambda can reach it
 * later. A "remove" watches the product variant, and each emission dismisses the sheet and redraws
 * the current row. An "update" requests a price for the chosen quantity and passes the result to
 * AddToBasketSuccessHandler.
 */
package app.product.callbacks

import androidx.lifecycle.Observer
import app.promo.slabs.ProductQuantitySheet
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductFragment

internal class CartActionLambda(
    private val fragment: ProductFragment,
) : (String, Int, ProductModel?, ProductQuantitySheet) -> Unit {
    override fun invoke(
        action: String,
        quantity: Int,
        data: ProductModel?,
        dialog: ProductQuantitySheet,
    ) {
        fragment.quantityDialog = dialog
        // Without a product there is nothing to look up or price.
        if (data == null) return
        // Any other action string matches neither branch and does nothing.
        when (action) {
            "remove" -> {
                fragment.orderViewModel.observeProductVariant(data.variantId)
                    .observeForever(
                        Observer(
                            QuantityDialogDismissLambda(fragment),
                        ),
                    )
                // This redraw and the basket count refresh run at once, before the variant
                // observer has emitted anything.
                fragment.adapter
                    .notifyItemChanged(fragment.pageNumber)
                fragment.observeBasketCount()
            }

            "update" -> {
                // With no customer on the repository, the id is sent as an empty string.
                fragment.orderViewModel.observeProductPrice(
                    quantity = quantity,
                    model = data,
                    customerId = fragment.userRepository.customer?.id.orEmpty(),
                ).observeForever(
                    Observer(
                        AddToBasketSuccessHandler(
                            fragment,
                        ),
                    ),
                )
            }
        }
    }
}
