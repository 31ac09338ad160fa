package com.tech.bazaar.baload.ui.storelist.viewmodel

import analytics.AnalyticsSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import storelist.CashLimitStateFlow
import app.storelist.HomeShownFunction
import app.storelist.StoreClickedFunction
import app.storelist.StoreListScreenEvents
import app.storelist.StoreListStateFlow
import storeusecase.GetStoreListUseCase
import tracking.AnalyticsTracker
import usecase.FetchCashLimitUseCaseImpl

class StoreListViewModel(
    fetchCashLimitUseCase: FetchCashLimitUseCaseImpl,
    getStoreListUseCase: GetStoreListUseCase,
    analyticsSource: AnalyticsSource
) : ViewModel() {
    private val tracker = AnalyticsTracker(source = analyticsSource)
    /**
     * Collection starts eagerly at construction, so the use case runs before any UI subscribes.
     * Loading is held until the first emission.
     */
    val stores: StateFlow<CashLimitState> =
        CashLimitStateFlow(fetchCashLimitUseCase())
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = CashLimitState.Loading)

    val cashLimit: StateFlow<StoreListState> =
        StoreListStateFlow(getStoreListUseCase())
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = StoreListState.Loading)

    /**
     * Both handlers share the view model's single tracker, so their events report the same
     * analytics source.
     */
    val actionHandler = StoreListScreenEvents(
        onHomeShown = HomeShownFunction(tracker),
        onStoreClicked = StoreClickedFunction(tracker)
    )
}
