/*
 * Backs the store detail screen for one store id read from saved state. uiState merges three
 * streams through storeDetailUiCombiner: the store, its collections, and the cancel reasons whose
 * source is the store or both. Each fetched state also starts location tracking. A separate
 * channel, detailState, follows the cancel request: sendCollectionDetail drives it and
 * refreshCancelCollectionState resets it. All screen events share one AnalyticsTracker.
 */
package com.tech.bazaar.baload.ui.storedetail.viewmodel

import format.DurationFormatter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsTracker
import app.topup.model.CancellationSource
import dorvinia.GetStoreCollectionsUseCaseImpl
import dorvinia.getCancelCollectionReasons
import dorvinia.PostCancelCollectionsUseCase
import dorvinia.PostCancelCollectionsUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import store.StoreRepository
import analytics.AnalyticsSource
import storedetail.CollectionClickedHandler
import storedetail.ReachedButtonClickHandler
import storedetail.ReachedConfirmedHandler
import storedetail.ReachedHandler
import storedetail.StartLocationTracking
import storedetail.StoreCancelledHandler
import storedetail.StoreCancelledReasonHandler
import storedetail.StoreDetailScreenEvents
import storedetail.emitCancelCollection
import app.topup.model.CancelReason

class StoreDetailViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    storeRepository: StoreRepository,
    getStoreCollectionsUseCase: GetStoreCollectionsUseCaseImpl,
    durationFormatter: DurationFormatter,
    postCancelCollectionsUseCase: PostCancelCollectionsUseCaseImpl,
    analyticsContext: AnalyticsSource
) : AndroidViewModel(application) {

    private val repository: PostCancelCollectionsUseCase = postCancelCollectionsUseCase
    val loading = MutableStateFlow(false)

    private val analyticsTracker = AnalyticsTracker(analyticsContext)
    /**
     * If "storeId" is absent from saved state, an empty id is used for every request below.
     */
    val storeId: String = savedStateHandle.get<String>("storeId").orEmpty()
    /**
     * Loading is the resting value here: it is the starting value and the one
     * refreshCancelCollectionState restores.
     */
    val detailState = MutableStateFlow<RefreshState>(RefreshState.Loading)
    /**
     * This is the same mutable object as detailState, not a read-only view, so a write through
     * either name is seen by both.
     */
    val detailStateFlow = detailState
    /**
     * Receives this ViewModel and is invoked through onFetched below.
     */
    private val startLocationTracking = StartLocationTracking(this)

    val uiState: StateFlow<StoreDetailState> =
        combine(
            storeRepository.getStoreById(storeId),
            getStoreCollectionsUseCase.getStoreCollections(storeId),
            getCancelCollectionReasons(listOf(CancellationSource.STORE_CANCELLATION_REASON, CancellationSource.BOTH))
        ) { storeDetailResult, storeCollectionResult, cancelReasonResult ->
            storeDetailUiCombiner(
                storeDetailResult = storeDetailResult,
                storeCollectionResult = storeCollectionResult,
                cancelReasonResult = cancelReasonResult,
                onFetched = {startLocationTracking.invoke()}
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                StoreDetailState.Idle
            )

    /**
     * Every handler gets the same tracker, so all events go through one AnalyticsSource.
     */
    val actions = StoreDetailScreenEvents(
        onStoreCancelledReason = StoreCancelledReasonHandler (analyticsTracker),
        onStoreCancelled = StoreCancelledHandler(analyticsTracker),
        onCollectionClicked = CollectionClickedHandler (analyticsTracker),
        onReached = ReachedHandler(analyticsTracker),
        onReachedConfirmed = ReachedConfirmedHandler(analyticsTracker),
        onReachedButtonClick = ReachedButtonClickHandler (analyticsTracker),
    )

    /**
     * Sends the cancellation of the store's collections with the picked reason. detailState shows
     * Success while the request runs (the screen draws its progress), then Idle once it went
     * through or Error with the failure's message.
     */
    fun sendCollectionDetail(reason: CancelReason, storeId: String) {
        viewModelScope.launch {
            // The storeId parameter, not the property, is what gets sent, so the caller chooses
            // which store's collections are cancelled.
            emitCancelCollection(RefreshState.Success, repository.observeCancelCollection(reason, storeId), detailState)
        }
    }

    fun refreshCancelCollectionState() {
        viewModelScope.launch {
            // If detailState already holds Loading, the StateFlow drops the equal value and
            // collectors see no new emission.
            detailState.emit(RefreshState.Loading)
        }
    }
}
