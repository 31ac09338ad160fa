package dorvinia

import app.topup.Result
import app.topup.model.CancelReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import order.error.ServiceException

/**
 * Stores the user's cancellation reason for a store and, only if that succeeds,
 * runs [FulfillCollectionsUseCaseImpl] for the same store.
 *
 * Emits a success only when both steps succeed; otherwise an error is emitted.
 */
class PostCancelCollectionsUseCaseImpl(
    private val cancelRepository: CancelCollectionRepositoryImpl,
    private val fulfillUseCase: FulfillCollectionsUseCaseImpl,
) : PostCancelCollectionsUseCase {

    /**
     * The returned flow is cold, so both steps run again each time it is collected.
     */
    override fun observeCancelCollection(reason: CancelReason, storeId: String): Flow<Result<Unit>> =
        flow {
            // Only the first emission is used, and first() throws if the flow ends without
            // emitting.
            val reasonResult = cancelRepository.observeCancelReason(reason, storeId).first()
            val enqueueFlow = fulfillUseCase.fulfill(storeId)

            // The fulfill flow is only collected once the reason was stored.
            if (reasonResult is Result.Success && enqueueFlow.first() is Result.Success) {
                emit(Result.Success(Unit))
            } else {
                // Either failure gives this same error, and the original error is dropped.
                emit(Result.Error(ServiceException("something went wrong")))
            }
        }
}
