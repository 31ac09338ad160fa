/*
 * Declares the collection storage contract: three methods return flows of collection requests
 * keyed by store id, optionally with a pin code, and three suspend methods save, upsert or update
 * status.
 */
package app.collection.repository

import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

interface CollectionRepository {
    fun getCollectionsByStoreIdAndPinCodeAndIsCodeVerified(storeId: String, pinCode: String): Flow<CollectionRequest>
    suspend fun upsertCollections(list: ArrayList<CollectionRequest>)
    fun getCollectionsByStoreId(storeId: String): Flow<List<CollectionRequest>>
    fun getUnFulfilledCollectionsByStoreId(storeId: String): Flow<List<CollectionRequest>>
    suspend fun updateCollectionStatus(reason: CancelReason, topupNumber: String)
    suspend fun saveCollection(collectionRequest: CollectionRequest)
}
