/*
 * Holds the store list screen's state: the store list and the cash limit, each built from its use
 * case's flow and turned into a StateFlow in viewModelScope. Both start collecting eagerly when
 * the ViewModel is built and stop when it is cleared. Until their first value arrives, collectors
 * see Loading. Screen events go through actionHandler, whose analytics callbacks share one
 * tracker.
 */
package com.tech.bazaar.baload.ui.storelist.viewmodel

import analytics.AnalyticsSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.storelist.StoreListItemsFlow
import app.storelist.analyticsTcHomeShown
import app.storelist.analyticsTcStoreClicked
import app.storelist.StoreListScreenEvents
import app.storelist.StoreListStateFlow
import storeusecase.GetStoreListUseCase
import tracking.AnalyticsTracker
import usecase.FetchCashLimitUseCase

class StoreListViewModel(
    fetchCashLimitUseCase: FetchCashLimitUseCase,
    getStoreListUseCase: GetStoreListUseCase,
    analyticsSource: AnalyticsSource
) : ViewModel() {
    private val tracker = AnalyticsTracker(source = analyticsSource)
    /**
     * getStoreListUseCase is invoked once, here at construction, and every collector of stores
     * shares that single upstream.
     */
    val stores: StateFlow<StoreListState> =
        StoreListItemsFlow(getStoreListUseCase())
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = StoreListState.Loading)

    /**
     * Loading rather than Idle is the initial value, so Idle appears only if the upstream itself
     * emits it.
     */
    val cashLimit: StateFlow<CashLimitState> =
        StoreListStateFlow(fetchCashLimitUseCase.invoke())
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = CashLimitState.Loading)

    val actionHandler = StoreListScreenEvents(
        onHomeShown = analyticsTcHomeShown(tracker),
        onStoreClicked = analyticsTcStoreClicked(tracker)
    )
}
