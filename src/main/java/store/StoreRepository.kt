package store

import app.topup.Result
import app.topup.model.Store
import kotlinx.coroutines.flow.Flow

/**
 * The stores of the agent's collection load: fetched for the agent's zone and kept in the local
 * database, from which both flows read.
 */
interface StoreRepository {
    fun fetchStores(): Flow<Result<List<Store>>>
    fun getStoreById(storeId: String): Flow<Result<Store>>
}
