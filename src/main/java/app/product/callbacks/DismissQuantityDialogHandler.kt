/*
 * Observer callback that closes the recommended fragment's quantity dialog, if one is set, and
 * redraws the row at retryCount.
 */
package app.product.callbacks

import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

class DismissQuantityDialogHandler(
        private val fragment: RecommendedProductFragment
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        fragment.quantityDialog?.dismiss()
        fragment.adapter.notifyItemChanged(fragment.retryCount)
    }
}
