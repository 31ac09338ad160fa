/*
 * Contract for marking a store's collections with a cancellation reason, with results reported as
 * a flow.
 */
package dorvinia

import app.topup.Result
import app.topup.model.CancelReason
import kotlinx.coroutines.flow.Flow

interface CancelCollectionRepository {
    fun observeCancelReason(
        collectionCancellationReason: CancelReason,
        storeId: String
    ): Flow<Result<Unit>>
}
