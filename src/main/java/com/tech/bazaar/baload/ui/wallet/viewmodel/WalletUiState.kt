/*
 * States of the wallet verification screen. Success carries the store's unfulfilled collections,
 * their pending subset, whether all are marked, and the cancellation reasons to offer.
 */
package com.tech.bazaar.baload.ui.wallet.viewmodel

import app.topup.model.CancelReason
import app.topup.model.CollectionRequest

sealed interface WalletUiState {
    data class Success(
        val collections: List<CollectionRequest>,
        val pendingCollections: List<CollectionRequest>,
        val isAllMarked: Boolean,
        val cancellationReason: List<CancelReason>
    ) : WalletUiState

    object Loading : WalletUiState
    data class Error(val message: String) : WalletUiState
}
