package app.store2

import app.model3.StoreEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stores of the agent's load, one row per store in the storeentity table.
 */
interface StoreDao {

    fun observeAllStores(): Flow<List<StoreEntity>>

    // Replaces all stored entries with the given list, in one transaction (StoreDaoImpl)
    suspend fun reInsertStores(data: List<StoreEntity>) {
        // Deletion runs first, so an empty list leaves no stores.
        deleteAll()
        saveOrders(data)
    }

    /** The store with this id, or null while there is none. */
    fun observeStoreCodes(id: String): Flow<StoreEntity?>

    suspend fun saveOrders(orders: List<@JvmWildcard StoreEntity>)

    suspend fun deleteAll()
}
