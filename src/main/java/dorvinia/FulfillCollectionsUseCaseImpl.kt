package dorvinia

import app.topup.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.source.OrderRepositorySource

class FulfillCollectionsUseCaseImpl(
    private val repository: OrderRepositorySource
) : FulfillCollectionsUseCase {

    // Fulfils the store's collections only when none of those not yet fulfilled still waits for its wallet code (a
    // collection fulfilled before keeps its PENDING verification status)
    override fun fulfill(storeId: String): Flow<Result<Unit>> = flow {
            // Error results from the fetch are reported as an error result of this flow.
            repository.getUnFulFilledCollectionsByStoreId(storeId).collect { result ->
                if (result is Result.Success) {
                    // An empty collection list has no pending entries, so the order is deleted.
                    val hasPendingCollections = result.data.any { collectionRequest ->
                        collectionRequest.status == app.topup.model.VerificationStatus.PENDING
                    }

                    if (!hasPendingCollections) {
                        repository.fulfillCollections(storeId).collect(ResultFlowCollector(this))
                    } else {
                        emit(Result.Error(null))
                    }
                } else if (result is Result.Error) {
                    emit(result)
                }
            }
        }

}
