/*
 * Declares a use case taking a cancel reason and store id, whose Flow emits Result<Unit>: success
 * or failure, no value.
 */
package dorvinia

import app.topup.Result
import app.topup.model.CancelReason
import kotlinx.coroutines.flow.Flow

interface PostCancelCollectionsUseCase {
    /**
     * Takes the same arguments as CancelCollectionRepository.observeCancelReason.
     */
    fun observeCancelCollection(
        collectionCancellationReason: CancelReason,
        storeId: String
    ): Flow<Result<Unit>>
}
