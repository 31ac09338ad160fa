/*
 * Drives wallet code verification for one store, whose id comes from saved state. uiState combines
 * the store's unfulfilled collections with the cancellation reasons into one WalletUiState,
 * collected eagerly in viewModelScope. Code checks run through verifyWalletCodeUseCase, which
 * returns a cold flow of WalletAction values for the caller to collect. The separate mutable
 * action state is set back to Reload by resetCodeVerificationState. Cancellation launches the
 * repository call and discards its results.
 */
package com.tech.bazaar.baload.ui.wallet.viewmodel

import analytics.AnalyticsSource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dorvinia.CancelCollectionRepository
import dorvinia.CancelCollectionRepositoryImpl
import dorvinia.GetUnFulfilledCollectionsUseCaseImpl
import dorvinia.getCancelCollectionReasons
import dorvinia.VerifyWalletCodeUseCase
import dorvinia.VerifyWalletCodeUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.topup.model.CancelReason
import app.topup.model.CancellationSource
import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus
import format.DurationFormatter
import collection.status.PendingStatusChecker.noneArePending
import app.topup.Result
import app.topup.errorMessage
import tracking.AnalyticsTracker
import wallet.verification.CodeInputHandler
import wallet.verification.StoreCancelledReasonHandler
import wallet.verification.WalletVerificationScreenEvents

class WalletVerificationViewModel(
    getUnfulfilledCollections: GetUnFulfilledCollectionsUseCaseImpl,
    verifyWalletCodeUseCase: VerifyWalletCodeUseCaseImpl,
    cancelCollectionRepository: CancelCollectionRepositoryImpl,
    collection: DurationFormatter,
    analyticsSource: AnalyticsSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val repository: VerifyWalletCodeUseCase = verifyWalletCodeUseCase
    val useCase: CancelCollectionRepository = cancelCollectionRepository
    private val tracker = AnalyticsTracker(source = analyticsSource)

    /**
     * Flow of cancellation reasons for the collection-cancellation and BOTH sources; its latest
     * list becomes cancellationReason in each Success state.
     */
    private val src = getCancelCollectionReasons(
        listOf(
            CancellationSource.COLLECTION_CANCELLATION_REASON,
            CancellationSource.BOTH
        )
    )
    /**
     * Empty when the storeId argument is missing; that empty id still goes to the collections use
     * case and to cancellation.
     */
    val storeId: String = savedStateHandle["storeId"] ?: ""
    /**
     * Exposed as is through stateFlow and mutableCodeVerificationState, so holders of either can
     * also set it; within this class only resetCodeVerificationState writes it.
     */
    private val mutableState = MutableStateFlow<WalletAction>(WalletAction.Reload)
    val stateFlow = mutableState

    /**
     * combine emits only after both upstreams have emitted once, so Loading stays until
     * collections and reasons have both arrived. After that, a new value from either one rebuilds
     * the state.
     */
    val uiState: StateFlow<WalletUiState> =
        combine(getUnfulfilledCollections.getUnFulfilledCollections(storeId), src) { state: Result<List<CollectionRequest>>, src: List<CancelReason> ->
            when (state) {
                is Result.Error -> WalletUiState.Error(state.errorMessage())
                is Result.Success -> {
                    // Example: three items, one of them with status PENDING, give a
                    // pendingCollections of size one, while collections keeps all three.
                    // isAllMarked is computed by noneArePending over the full list.
                    val items = state.data
                    WalletUiState.Success(
                        collections = items,
                        pendingCollections = items.filter { it.status == VerificationStatus.PENDING },
                        isAllMarked = noneArePending(items),
                        cancellationReason = src
                    )
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = WalletUiState.Loading
        )


    val actionHandler = WalletVerificationScreenEvents(
        onStoreCancelledReason = StoreCancelledReasonHandler(
            analytics = tracker
        ),
        onCodeInput = CodeInputHandler(analytics = tracker)
    )

    /** The store whose collections' wallet codes this screen verifies. */
    val collectionId: String get() = storeId

    /** The code verification state the screen shows; [stateFlow] is the same flow. */
    val mutableCodeVerificationState: MutableStateFlow<WalletAction> get() = mutableState

    /**
     * Verifies [code] among the store's pending collections: Reload while the check runs, then
     * MarkAll when a collection with that code was marked verified, or Refresh when none was.
     */
    fun verifyWalletCodeUseCase(storeId: String, code: String): Flow<WalletAction> = flow {
        // Emitted before the repository call so collectors see the check in progress at once; the
        // flow is cold, so each collection repeats the check.
        emit(WalletAction.Reload)
        // Each result maps to one action: a Success becomes MarkAll, and any other result becomes
        // Refresh.
        repository.getCollectionStatus(storeId, code).collect { result ->
            emit(if (result is Result.Success) WalletAction.MarkAll else WalletAction.Refresh)
        }
    }

    /** Cancels the store's pending collections with [reason]. */
    fun cancelCollection(reason: CancelReason) {
        // collect() with no action only drives the repository flow for its effect; the job is
        // cancelled along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { useCase.observeCancelReason(reason, storeId).collect() }
    }

    /** Back to the initial code state once a verification was handled. */
    fun resetCodeVerificationState() {
        mutableState.value = WalletAction.Reload
    }
}
