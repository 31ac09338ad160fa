package app.order

import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class RemoveItemObserverAction(
    val fragment: OrderFragment,
    val model: BasketModel
) : () -> Unit {
    override fun invoke() {
        // Observes without a lifecycle owner, so the observer stays until it is removed.
        fragment.viewModel.observeProductVariant(model.variantId)
            .observeForever(Observer(ProductRemovedHandler(fragment)))
    }
}
