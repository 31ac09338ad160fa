package app.order

import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.view.OrderFragment

/**
 * Handler for actions when a product is removed from the basket.
 */
class ProductRemovedHandler(private val fragment: OrderFragment) : (Unit) -> Unit {

    override fun invoke(status : Unit) {
        // The basket is refreshed before the removal message, so the list already reflects the
        // removal when the message appears.
        fragment.observeBaskets()

        fragment.binding.apply {
            showMessage(
                orderRoot,
                fragment.context,
                fragment.getString(R.string.sub_product_remove_message)
            )
        }
    }
}
