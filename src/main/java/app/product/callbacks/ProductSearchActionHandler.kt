/*
 * Handles the action reported by the product quantity sheet on the search screen, which passes an
 * action type, a quantity and the product. On "remove" it waits for the variant observation to
 * emit before closing the sheet and refreshing the row, then refreshes order counts. On "update"
 * it closes the sheet and refreshes the row at once, then observes the repriced product. Any other
 * type is ignored.
 */
package app.product.callbacks

import androidx.lifecycle.Observer
import app.promo.slabs.ProductQuantitySheet
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment

internal class ProductSearchActionHandler(private val fragment: ProductSearchFragment) : Function4<String, Int, ProductModel?, ProductQuantitySheet, Unit> {
    override fun invoke(type: String, qnt: Int, model: ProductModel?, ps: ProductQuantitySheet) {
        // The sheet is stored before the null check, so the fragment holds it even when no product
        // comes back.
        fragment.quantityDialog = ps
        // Without a product there is nothing to look up or price.
        if (model == null) return
        when (type) {
            "remove" -> {
                fragment.orderViewModel.observeProductVariant(model.variantId)
                    .observe(fragment.viewLifecycleOwner) {
                        fragment.quantityDialog.dismiss()
                        fragment.adapter.notifyItemChanged(fragment.pageIndex)
                    }

                fragment.observeOrderCounts()
            }

            "update" -> {
                fragment.quantityDialog.dismiss()
                fragment.adapter.notifyItemChanged(fragment.pageIndex)

                val customerId = fragment.sessionStore.customer?.id ?: ""

                fragment.orderViewModel.observeProductPrice(qnt, model, customerId)
                    .observe(fragment.viewLifecycleOwner, Observer(SubProductAddedLambda(fragment)))
            }
        }
    }
}
