/*
 * Wraps the repository's stream of a store's collections that are not yet fulfilled, emitting one
 * result for each upstream result.
 */
package dorvinia

import app.topup.Result
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.source.OrderRepositorySource

class GetUnFulfilledCollectionsUseCaseImpl(
    private val repository: OrderRepositorySource
) {

    /**
     * Nothing is fetched until the returned flow is collected, and each collection restarts the
     * repository fetch.
     */
    fun getUnFulfilledCollections(storeId: String): Flow<Result<List<CollectionRequest>>> = flow {
            repository.getUnFulFilledCollectionsByStoreId(storeId).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val collections = result.data
                        // The list is forwarded as it is, without filtering. An error result is
                        // emitted unchanged, so callers can read its exception.
                        emit(Result.Success(collections))
                    }
                    is Result.Error -> {
                        emit(result)
                    }
                }
            }
        }

}
