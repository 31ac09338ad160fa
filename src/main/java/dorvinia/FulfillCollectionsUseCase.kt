/*
 * Contract for fulfilling a store's collections, with results reported as a flow.
 */
package dorvinia

import app.topup.Result
import kotlinx.coroutines.flow.Flow

interface FulfillCollectionsUseCase {
    fun fulfill(storeId: String): Flow<Result<Unit>>
}
