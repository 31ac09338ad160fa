/*
 * Looks up how many units of a product's variant are already in the basket. It then opens the
 * quantity bottom sheet with that product and count as arguments and wires the sheet's callback to
 * CartActionLambda.
 */
package app.product.callbacks

import android.os.Bundle
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductFragment

class LoadBasketQuantityJob(
        private val fragment: ProductFragment,
        private val productModel: ProductModel
) {
    suspend fun run() {
        val productSubVariantId = productModel.variantId
        // Suspends while the repository looks up the stored quantity by variant id.
        val basketQuantity = fragment.basketOrchestrator.itemRepository.getItemQuantityByVariantId(
                productSubVariantId
        )
        val quantitySheet = fragment.quantityBottomSheet
        // Only open the sheet when it is not already showing
        if (!quantitySheet.isAdded) {
            val bundle = Bundle()
            bundle.putParcelable("productModel", productModel)
            bundle.putInt("productQuantityFromBasket", basketQuantity)
            quantitySheet.arguments = bundle
            quantitySheet.show(fragment.parentFragmentManager, quantitySheet.tag)
            quantitySheet.quantityCallback = CartActionLambda(fragment)
        }
    }
}
