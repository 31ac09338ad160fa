/*
 * Toggles a recommended row's cart indicator by cart membership of the product's variantId; GONE
 * removes it from layout.
 */
package app.productview

import android.view.View
import app.repository.basket.CartRepository
import app.ui.show
import com.tech.bazaar.agent.ui.product.model.ProductModel

public suspend fun RecommendedProductViewHolder.setDataInRow(product: ProductModel) {
    // No repository means no change to the indicator.
    val cartRepo: CartRepository = cartRepository ?: return
    val productInCart: Boolean = cartRepo.isInCart(product.variantId)
    if (productInCart) {
        vhProductBinding.cartIndicator.show()
    } else {
        vhProductBinding.cartIndicator.setVisibility(View.GONE)
    }
}
