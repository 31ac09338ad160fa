/*
 * Loads one store's collection requests for the summary screen, taking the store id from saved
 * state. It exposes them as a StateFlow that starts as Loading and begins collecting as soon as
 * the ViewModel is built.
 */
package com.tech.bazaar.baload.ui.summary.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dorvinia.GetStoreCollectionsUseCaseImpl
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import summary.SummaryStateFlow

class SummaryViewModel(
    getStoreCollectionsUseCaseImpl: GetStoreCollectionsUseCaseImpl,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A missing storeId argument becomes an empty string, which is still passed to the use case.
     */
    private val storeId: String = savedStateHandle["storeId"] ?: ""
    private val collectionsFlow = getStoreCollectionsUseCaseImpl.getStoreCollections(storeId)
    val uiState: StateFlow<SummaryState> =
        SummaryStateFlow(collectionsFlow)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = SummaryState.Loading
            )
}
