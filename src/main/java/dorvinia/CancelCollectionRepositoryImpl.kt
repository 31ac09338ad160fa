/*
 * Implements CancelCollectionRepository by delegating to the order repository source.
 */
package dorvinia

import app.topup.Result
import app.topup.model.CancelReason
import kotlinx.coroutines.flow.Flow
import order.source.OrderRepositorySource

class CancelCollectionRepositoryImpl(
    private val repository: OrderRepositorySource
) : CancelCollectionRepository {

    override fun observeCancelReason(
        collectionCancellationReason: CancelReason,
        storeId: String
    ): Flow<Result<Unit>> {
        // The source's flow is returned as it is, so its success and error results reach the
        // caller unchanged; the reason and store id are passed in the same order.
        return repository.markCollectionsAsUnVerifiedByStoreId(
            collectionCancellationReason,
            storeId
        )
    }

}
