package app.collection

import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

/**
 * The server side of the store collections, as [CollectionRepositoryImpl] calls it.
 */
interface CollectionRemoteSource {
    fun getCollectionsByStoreId(storeId: String): Flow<List<CollectionRequest>>
    fun getCollectionsByStoreIdAndPinCode(storeId: String, pinCode: String): Flow<CollectionRequest>
    suspend fun updateCollectionStatus(reason: CancelReason, storeId: String)
    suspend fun fulfillCollections(storeId: String)
    suspend fun saveCollection(collection: CollectionRequest)
}
