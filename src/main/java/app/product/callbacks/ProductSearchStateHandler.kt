/*
 * Reacts to each search state. It always hides the progress bar and re-registers the fragment as
 * the keyword input's text watcher. For ERROR and EMPTY it hides the product list and shows the
 * empty layout, and ERROR also shows a message.
 */
package app.product.callbacks

import android.view.View
import app.search2.ProductSearchResponse
import app.ui.show
import app.ui.hide
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment

class ProductSearchStateHandler(private val fragment: ProductSearchFragment) : Function1<ProductSearchResponse, Unit> {
    override fun invoke(state: ProductSearchResponse) {
        fragment.binding.apply {
            subProductByProgressBar.hide()
            // Removing before adding keeps the fragment registered only once, because a TextView
            // calls a watcher that was added twice on every change.
            searchLayout.keywordInput.removeTextChangedListener(fragment)
            searchLayout.keywordInput.addTextChangedListener(fragment)
            when (state.type) {
                BaseModel.Type.ERROR -> {
                    // INVISIBLE rather than GONE keeps the list's space in the layout.
                    fragment.binding.productIncludeLayout.root.visibility = View.INVISIBLE
                    fragment.binding.emptyLayout.root.show()
                    // The state's own message is shown when it is not empty, otherwise the network
                    // failure text is used. The returned handle is kept in fragment.toast.
                    fragment.toast = showMessage(
                        rootView = fragment.binding.subProductRootLayout,
                        message = state.message.ifEmpty {
                            fragment.getString(R.string.network_failure_message)
                        }, context = fragment.context
                    )
                }

                BaseModel.Type.ON_ITEM_FRONT_LOADED -> {
                }

                // The product list is hidden for EMPTY and the empty layout is shown.
                BaseModel.Type.EMPTY -> {
                    fragment.binding.productIncludeLayout.root.visibility = View.INVISIBLE
                    fragment.binding.emptyLayout.root.show()
                }

                else -> {}
            }
        }
    }
}
