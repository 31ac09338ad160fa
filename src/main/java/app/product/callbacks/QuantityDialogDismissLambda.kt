package app.product.callbacks

import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.product.view.ProductFragment

internal class QuantityDialogDismissLambda(
    private val fragment: ProductFragment,
) : (BasketModel?) -> Unit {
    override fun invoke(
        unused: BasketModel?,
    ) {
        // Dismisses the stored sheet, then redraws the row at pageNumber.
        fragment.quantityDialog.dismiss()
        fragment.adapter
            .notifyItemChanged(fragment.pageNumber)
    }
}
