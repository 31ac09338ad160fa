/*
 * Wraps the remote lookup of a store's collection by pin code as Results. Each item becomes
 * Success, and an upstream failure becomes one Error carrying its message, or empty text.
 */
package app.collection

import app.topup.Result
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import order.error.ServiceException

internal fun CollectionRepositoryImpl.getCollectionsByStoreIdAndPinCodeAndIsCodeVerified(storeId: String, pinCode: String): Flow<Result<CollectionRequest>> =
    flow {
        remoteSource.getCollectionsByStoreIdAndPinCode(storeId, pinCode)
            .catch { e -> emit(Result.Error(ServiceException(e.message ?: ""))) }
            .collect { collection -> emit(Result.Success(collection)) }
    }
