/*
 * Reduces the latest store result, collection result and cancel reasons to one StoreDetailState.
 * The branches are checked top to bottom, so two successes win first, then a store error, then a
 * collection error.
 */
package com.tech.bazaar.baload.ui.storedetail.viewmodel

import app.topup.Result
import app.topup.errorMessage
import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import app.topup.model.Store
import order.error.ServiceException

fun storeDetailUiCombiner(
    storeDetailResult: Result<*>,
    storeCollectionResult: Result<*>,
    cancelReasonResult: List<CancelReason>,
    onFetched: () -> Unit
): StoreDetailState = when {
    // onFetched runs after the state is built, on every call where both results succeed, not only
    // the first; the cancel reasons are passed through unchecked.
    storeDetailResult is Result.Success<*> &&
            storeCollectionResult is Result.Success<*> -> {
        val fetched = StoreDetailState.FetchStoreSuccess(
            store = storeDetailResult.data as Store,
            collection = storeCollectionResult.data as List<CollectionRequest>,
            cancellationReason = cancelReasonResult
        )
        onFetched()
        fetched
    }
    // Only errors that carry a ServiceException become Error; any other exception, or a result
    // that is neither, falls to Loading. For example, a store Success with a collection error from
    // another exception gives Loading.
    storeDetailResult is Result.Error &&
            storeDetailResult.exception is ServiceException -> {
        StoreDetailState.Error(storeDetailResult.errorMessage())
    }
    storeCollectionResult is Result.Error &&
            storeCollectionResult.exception is ServiceException -> {
        StoreDetailState.Error(storeCollectionResult.errorMessage())
    }
    else -> StoreDetailState.Loading
}
