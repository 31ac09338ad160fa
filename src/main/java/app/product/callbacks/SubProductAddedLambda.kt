/*
 * Handles a sub-product being added by showing the add confirmation on the fragment's root layout.
 * It then refreshes the fragment's order counts so they include the new item.
 */
package app.product.callbacks

import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment

internal class SubProductAddedLambda(
    private val fragment: ProductSearchFragment,
) : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        showMessage(
            rootView = fragment.binding.subProductRootLayout,
            context = fragment.context,
            message =
                fragment.getString(
                    R.string.sub_product_add_message,
                ),
        )
        fragment.observeOrderCounts()
    }
}
