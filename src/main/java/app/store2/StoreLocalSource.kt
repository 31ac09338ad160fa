package app.store2

import repository.OrderHistoryDataSource
import app.model3.CollectionEntity
import app.model3.StoreEntity
import kotlinx.coroutines.flow.Flow

interface StoreLocalSource : OrderHistoryDataSource<CollectionEntity> {

    /**
     * Callers must handle both a null Flow and a null emitted entity.
     */
    fun observeStoresByCode(code: String): Flow<StoreEntity?>?

    fun observeStoresById(id: String): Flow<StoreEntity?>?


    fun observeStoresByMobileNumber(code: String, mobileNumber: String): Flow<List<StoreEntity>?>?
    
    suspend fun updateStoreMobile(id: String, mobileNumber: String)
}
