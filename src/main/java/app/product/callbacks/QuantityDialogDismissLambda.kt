/*
 * Dismisses the quantity dialog the fragment last stored and redraws the row at the fragment's
 * page number.
 */
package app.product.callbacks

import com.tech.bazaar.agent.ui.product.view.ProductFragment

internal class QuantityDialogDismissLambda(
    private val fragment: ProductFragment,
) : (Unit) -> Unit {
    override fun invoke(
        unused: Unit,
    ) {
        fragment.quantityDialog.dismiss()
        fragment.adapter
            .notifyItemChanged(fragment.pageNumber)
    }
}
