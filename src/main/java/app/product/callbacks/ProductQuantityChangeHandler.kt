/*
 * Reacts to a product row click by recording the row position. While the fragment is attached, it
 * also hides the keyboard and launches LoadBasketQuantityJob in the fragment's scope.
 */
package app.product.callbacks

import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductFragment
import app.ui.hideKeyboard
import kotlinx.coroutines.launch

class ProductQuantityChangeHandler(
        private val fragment: ProductFragment
) : Function2<ProductModel, Int, Unit> {
    override fun invoke(productModel: ProductModel, position: Int) {
        // pageNumber is the row that AddToBasketSuccessHandler later redraws.
        fragment.pageNumber = position
        if (fragment.isAdded) {
            val input = fragment.binding.searchLayout.keywordInput
            hideKeyboard(input)
            fragment.coroutineScope.launch { LoadBasketQuantityJob(fragment, productModel).run() }
        }
        fragment.appEvents?.trackProductClicked(productModel)
    }
}
