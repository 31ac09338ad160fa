/*
 * Extension that puts recommended products into the view model's uiState, or sets Loading instead
 * when searchUseCase is null or returns null.
 */
package product.search

import app.product.state.RecommendedProductsState
import com.tech.bazaar.agent.ui.product.viewmodel.ProductSearchViewModel

suspend fun ProductSearchViewModel.fetchRecommendedProducts() {
    searchUseCase?.getRecommendedProductsOfCustomer()?.let {
        uiState.value = RecommendedProductsState.RecommendedProductsSuccess(it)
    } ?: run {
        uiState.value = RecommendedProductsState.RecommendedProductsLoading
    }
}
