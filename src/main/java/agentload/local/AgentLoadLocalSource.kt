package agentload.local

import app.collection.repository.CollectionByStoreIdAndPinCodeFlow
import app.collection.repository.CollectionRepository
import app.collection.repository.CollectionsByStoreIdFlow
import app.collection.repository.UnFulfilledCollectionsByStoreIdFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.mapping2.toRecord
import app.store2.StoreLocalSource
import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

class AgentLoadLocalSource(
    private val collectionLds: StoreLocalSource
): CollectionRepository {

    override fun getCollectionsByStoreIdAndPinCodeAndIsCodeVerified(storeId: String, pinCode: String): Flow<CollectionRequest> {
        // A new stream is built on every call, so callers wanting one observation should keep and
        // reuse the returned flow.
        // No pending collection with this code (null) fails the stream, so a wrong code reaches the
        // caller as an error instead of leaving it waiting.
        val entityStream = collectionLds.observeStoresByArea(storeId, pinCode).map { checkNotNull(it) }.distinctUntilChanged()
        return CollectionByStoreIdAndPinCodeFlow(entityStream)
    }

    override suspend fun upsertCollections(list: ArrayList<CollectionRequest>) {
        // Every record is converted before the single upsert, so a failing conversion writes
        // nothing.
        val results = list.map { it.toRecord() }
        collectionLds.upsertCollections(results)
    }

    override fun getCollectionsByStoreId(storeId: String): Flow<List<CollectionRequest>> {
        val entityStream = collectionLds.observeStoreById(storeId).filterNotNull().distinctUntilChanged()
        return CollectionsByStoreIdFlow(entityStream)
    }

    override fun getUnFulfilledCollectionsByStoreId(storeId: String): Flow<List<CollectionRequest>> {
        val entityStream = collectionLds.observeStoreByCode(storeId).filterNotNull().distinctUntilChanged()
        return UnFulfilledCollectionsByStoreIdFlow(entityStream)
    }

    override suspend fun updateCollectionStatus(reason: CancelReason, topupNumber: String) {
        // Only the enum name is stored, so renaming a CancelReason constant changes what gets
        // written.
        collectionLds.updateStore(reason.name, topupNumber)
    }

    override suspend fun saveCollection(collectionRequest: CollectionRequest) {
        val record = collectionRequest.toRecord()
        collectionLds.insertCollection(record)
    }
}
