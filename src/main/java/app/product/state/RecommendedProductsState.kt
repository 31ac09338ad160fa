/*
 * Sealed states for recommended products; only success carries data, a map from string keys to
 * product lists, while the other three hold none.
 */
package app.product.state

import com.tech.bazaar.agent.ui.product.model.ProductModel

sealed class RecommendedProductsState {
    object RecommendedProductsIdle : RecommendedProductsState()
    object RecommendedProductsLoading : RecommendedProductsState()
    object RecommendedProductsError : RecommendedProductsState()
    data class RecommendedProductsSuccess(
        val recommendedProducts: Map<String, List<ProductModel>>
    ) : RecommendedProductsState()
}
