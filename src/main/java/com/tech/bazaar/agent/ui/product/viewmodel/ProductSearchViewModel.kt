package com.tech.bazaar.agent.ui.product.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import catalog.PromoCatalogUiState
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.promo.data.VolumetricDiscountProvider
import app.search.ProductSearchPager
import resource.Resource
import app.usecase.product.ProductSearchUseCase
import javax.inject.Inject

/**
 * searchUseCase is nullable, so injection may supply no search use case.
 */
class ProductSearchViewModel @Inject constructor(
    application: Application,
    private val productSearchRepository: ProductSearchPager,
    private val searchUseCase: ProductSearchUseCase?,
    private val getVolumetricPromoFromCacheUseCase : VolumetricDiscountProvider
) : AndroidViewModel(application) {

    /**
     * Must be assigned before it is read or observed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchResults: LiveData<Resource<BaseModel>>

    /**
     * Starts in the idle state, so collectors see idle before any promo data arrives.
     */
    private val _uiState = MutableStateFlow<PromoCatalogUiState>(PromoCatalogUiState.PromoCatalogIdle)

}
