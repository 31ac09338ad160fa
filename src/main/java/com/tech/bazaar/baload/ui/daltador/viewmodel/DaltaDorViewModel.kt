/*
 * Backs the collection screen for one store, whose id is read from saved state. That id feeds two
 * independent streams: uiState, which DaltaDorFlow derives from the unfulfilled collections, and
 * state, a StoreLoadState that only fulfillCollections changes. actions binds each screen event to
 * a handler, and all of them share one AnalyticsTracker. No call order is required, because
 * uiState starts loading when it is first collected.
 */
package com.tech.bazaar.baload.ui.daltador.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import daltador.DaltaDorConfirmFunction
import daltador.DaltaDorFlow
import daltador.FulfillCollectionCollector
import daltador.DaltaDorFunction
import daltador.DaltaDorScreenEvents
import daltador.BillingBatwaClickedFunction
import daltador.BillingScreenShownFunction
import tracking.AnalyticsTracker
import dorvinia.FulfillCollectionsUseCase
import dorvinia.FulfillCollectionsUseCaseImpl
import dorvinia.GetUnFulfilledCollectionsUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import analytics.AnalyticsSource

class DaltaDorViewModel(
    getUnFulfilledCollectionsUseCase: GetUnFulfilledCollectionsUseCaseImpl,
    fulfillCollectionsUseCase: FulfillCollectionsUseCaseImpl,
    savedStateHandle: SavedStateHandle,
    analyticsContext: AnalyticsSource
) : ViewModel() {

    private val repository: FulfillCollectionsUseCase = fulfillCollectionsUseCase
    /**
     * If saved state holds no "storeId", an empty id is passed on instead of null.
     */
    private val storeId: String = savedStateHandle.get<String>("storeId").orEmpty()
    private val analyticsTracker = AnalyticsTracker(analyticsContext)
    /**
     * state starts as Unlocked on its own and is not derived from the isUnLocked flag that uiState
     * carries.
     */
    private val _state = MutableStateFlow<StoreLoadState>(StoreLoadState.Unlocked)
    val state: StateFlow<StoreLoadState> = _state

    val uiState: StateFlow<DaltaDorIntent> =
        DaltaDorFlow(
            getUnFulfilledCollectionsUseCase.getUnFulfilledCollections(storeId)
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = DaltaDorIntent.Idle
        )

    /**
     * Each handler receives the same tracker instance, so every event is reported through one
     * AnalyticsSource.
     */
    val actions = DaltaDorScreenEvents(
        onBillingScreenShown = BillingScreenShownFunction(analyticsTracker),
        onBillingBatwaClicked = BillingBatwaClickedFunction(
            analyticsTracker
        ),
        onDaltaDor = DaltaDorFunction(analyticsTracker),
        onDaltaDorConfirmClicked = DaltaDorConfirmFunction(
            analyticsTracker
        ),
    )

    /**
     * Fulfils the store's collections: the state is Loading while the request runs, then Locked
     * once the server took the task, or Error with the failure's message.
     */
    fun fulfillCollections() {
        // Each call starts its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // repository.fulfill(storeId) is evaluated before collection starts; every value that
            // reaches the FlowCollector is cast to StoreLoadState and stored, so a value of any
            // other type throws ClassCastException.
            FulfillCollectionCollector(
                StoreLoadState.Loading,
                repository.fulfill(storeId),
                FlowCollector { _state.value = it as StoreLoadState }
            ).collect()
        }
    }
}
