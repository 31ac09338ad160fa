package app.store2

import repository.OrderHistoryDataSource
import app.model3.CollectionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The collection requests of the agent's load (collectionentity table). From
 * [OrderHistoryDataSource]: saveOrders inserts or replaces rows, loadOrderHistory updates the row
 * with the entity's topupNumber.
 */
interface StoreLocalSource : OrderHistoryDataSource<CollectionEntity> {

    /** The first pending collection of the store with this pin code, or null. */
    fun observeStoresByArea(storeId: String, pinCode: String): Flow<CollectionEntity?>

    fun observeStoreById(storeId: String): Flow<List<CollectionEntity>>

    /** The store's collections whose fulfilment is still pending. */
    fun observeStoreByCode(storeId: String): Flow<List<CollectionEntity>>

    /** Marks the store's pending collections UNVERIFIED with the given reason. */
    suspend fun updateStore(reason: String, storeId: String)

    // Inserts with REPLACE, so a collection already stored under its topupNumber is overwritten.
    suspend fun upsertCollections(list: List<CollectionEntity>) {
        saveOrders(list)
    }

    suspend fun insertCollection(collection: CollectionEntity) {
        saveOrders(listOf(collection))
    }
}
