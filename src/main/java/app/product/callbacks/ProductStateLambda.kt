/*
 * Applies a product search state to ProductFragment's progress bar and message area. Only the
 * error, front-loaded and empty types change anything; every other type falls into the empty else
 * branch.
 */
package app.product.callbacks

import app.search2.ProductSearchResponse
import app.ui.showMessage
import android.view.View
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.ui.product.view.ProductFragment

internal class ProductStateLambda(
    private val fragment: ProductFragment,
) : (ProductSearchResponse) -> Unit {
    override fun invoke(state: ProductSearchResponse) {
        when (state.type) {
            BaseModel.Type.ERROR -> {
                fragment.binding.subProductByProgressBar.visibility = View.GONE
                // The returned message handle is kept on the fragment. An empty state.message is
                // replaced by the generic network failure string, so the user always sees some
                // text.
                fragment.toast =
                    showMessage(
                        fragment.binding.subProductRootLayout,
                        fragment.context,
                        state.message.ifEmpty { fragment.getString(R.string.network_failure_message) },
                    )
            }

            // Front-loaded, empty and error results hide the progress bar; other states leave it
            // unchanged.
            BaseModel.Type.ON_ITEM_FRONT_LOADED, BaseModel.Type.EMPTY -> {
                fragment.binding.subProductByProgressBar.visibility =
                    View.GONE
            }

            else -> {}
        }
    }
}
