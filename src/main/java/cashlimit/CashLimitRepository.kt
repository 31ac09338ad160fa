package cashlimit

import app.topup.Result
import kotlinx.coroutines.flow.Flow

/**
 * The agent's cash limit and the end of the collection tour, each read as a cold flow of one
 * result per collection.
 */
interface CashLimitRepository {
    fun fetchCashLimit(): Flow<Result<CashLimit>>
    fun completeTour(): Flow<Result<Unit>>
}
