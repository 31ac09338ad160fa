/*
 * Runs after a product is added to the basket. It shows a confirmation message, closes the
 * quantity dialog, redraws the row at the fragment's pageNumber and starts observing the basket
 * count again.
 */
package app.product.callbacks

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.product.view.ProductFragment
import app.ui.showMessage

class AddToBasketSuccessHandler(
        private val fragment: ProductFragment
) : Function1<Unit, Unit> {
    override fun invoke(result: Unit) {
        showMessage(
                fragment.binding.subProductRootLayout,
                fragment.context,
                fragment.getString(R.string.sub_product_add_message)
        )
        fragment.quantityDialog.dismiss()
        fragment.adapter.notifyItemChanged(fragment.pageNumber)
        fragment.observeBasketCount()
    }
}
