package app.store2

import repository.OrderHistoryDataSource
import app.model3.StoreEntity
import kotlinx.coroutines.flow.Flow

interface StoreDao : OrderHistoryDataSource<StoreEntity> {

    fun observeStores(): Flow<List<StoreEntity>?>

    // Replaces all stored entries with the given list
    suspend fun reInsertStores(data: List<StoreEntity>) {
        // Deletion runs first, so an empty list leaves no stores.
        deleteAll()
        saveOrders(data)
    }

    fun observeStoreCodes(area: String): Flow<List<StoreEntity>>

    suspend fun saveStoreList(data: ArrayList<StoreEntity>)
}
