/*
 * Streams a store's collection lists from the remote source as Results. Each list is wrapped in
 * Success, and an upstream failure becomes one Error with its message.
 */
package app.collection

import app.topup.Result
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import order.error.ServiceException

internal fun CollectionRepositoryImpl.getCollectionsByStoreId(storeId: String): Flow<Result<List<CollectionRequest>>> =
    flow {
        remoteSource.getCollectionsByStoreId(storeId)
            .catch { e -> emit(Result.Error(ServiceException(e.message ?: ""))) }
            .collect { collections -> emit(Result.Success(collections)) }
    }
