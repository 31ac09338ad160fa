/*
 * A callback for a product and quantity that ignores both and does nothing.
 */
package app.product.callbacks

import com.tech.bazaar.agent.ui.product.model.ProductModel

internal object EmptyProductDataLambda : (ProductModel, Int) -> Unit {
    override fun invoke(
        data: ProductModel,
        quantity: Int,
    ) = Unit
}
