package app.order

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import app.ui.showMessage

class AddItemResultHandler(
    val fragment: OrderFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The new quantity is stored: the basket is read again, as after a removal.
        fragment.observeBaskets()
        // Both dismiss paths run before the added-item message appears.
        fragment.productQuantitySheet.dismiss()
        fragment.quantitySheet.dismiss()
        showMessage(fragment.binding.orderRoot, fragment.context, fragment.getString(R.string.sub_product_add_message))
    }
}
