package storeusecase

import app.topup.Result
import app.topup.model.Store
import kotlinx.coroutines.flow.Flow
import store.StoreRepository
import store.datasource.StoreDataSource

/**
 * The store list screen's stores: fetched for the agent's zone, saved, then read back from the
 * local database as it changes.
 */
class GetStoreListUseCase(private val storeRepository: StoreRepository) : StoreDataSource {
    override operator fun invoke(): Flow<Result<List<Store>>> = storeRepository.fetchStores()
}
