/*
 * What the store detail screen shows: the store with its collections and cancel reasons, an error
 * message, Idle before any data, or Loading.
 */
package com.tech.bazaar.baload.ui.storedetail.viewmodel

import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import app.topup.model.Store

sealed interface StoreDetailState {
    data class FetchStoreSuccess(val store : Store, val collection: List<CollectionRequest>, val cancellationReason: List<CancelReason>) : StoreDetailState
    data class Error(val message: String) : StoreDetailState
    object Idle : StoreDetailState
    object Loading : StoreDetailState
}
