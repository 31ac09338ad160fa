package app.order

import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class RemoveItemObserverAction(
    val fragment: OrderFragment,
    val model: BasketModel
) : () -> Unit {
    override fun invoke() {
        // Observes with the fragment as lifecycle owner, so the observer is removed when the fragment is destroyed.
        fragment.viewModel.observeProductVariant(model.variantId)
            .observe(fragment, Observer(ProductRemovedHandler(fragment)))
    }
}
