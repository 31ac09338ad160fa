package store.datasource

import app.topup.Result
import app.topup.model.Store
import kotlinx.coroutines.flow.Flow

/**
 * The agent's collection stores as a flow of results.
 */
interface StoreDataSource {
    operator fun invoke(): Flow<Result<List<Store>>>
}
