/*
 * Holds the search pager, search use case and volumetric-discount provider for the product
 * screens, plus search and recommendation state. The two LiveData fields are lateinit and must be
 * assigned from outside before they are read. uiState exposes the same MutableStateFlow as
 * _uiState, so any holder can both read and set it.
 */
package com.tech.bazaar.agent.ui.product.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.product.state.RecommendedProductsState
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.promo.data.VolumetricDiscountProvider
import app.search.ProductSearchPager
import app.result.Resource
import app.usecase.product.ProductSearchUseCase
import javax.inject.Inject

class ProductSearchViewModel @Inject constructor(
    application: Application,
    val productSearchRepository: ProductSearchPager,
    val searchUseCase: ProductSearchUseCase?,
    val getVolumetricPromoFromCacheUseCase : VolumetricDiscountProvider
) : AndroidViewModel(application) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var searchResults: LiveData<Resource<BaseModel>>

    /**
     * The keyword search's paged results; ProductSearchFragment builds a new one for each search.
     */
    lateinit var userPagedList: LiveData<PagedList<BaseModel>>

    /**
     * Starts idle until a fetch or screen sets it.
     */
    private val _uiState = MutableStateFlow<RecommendedProductsState>(RecommendedProductsState.RecommendedProductsIdle)

    /**
     * The recommendation tabs' state; fetchRecommendedProducts and the screens set it.
     */
    val uiState: MutableStateFlow<RecommendedProductsState> get() = _uiState

}
