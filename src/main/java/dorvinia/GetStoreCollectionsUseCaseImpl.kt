/*
 * Wraps the repository's stream of a store's collection requests, emitting one result for each
 * upstream result.
 */
package dorvinia

import app.topup.Result
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.source.OrderRepositorySource

class GetStoreCollectionsUseCaseImpl(
    private val repository: OrderRepositorySource
) {

    fun getStoreCollections(storeId: String): Flow<Result<List<CollectionRequest>>> = flow {
            repository.getCollectionsByStoreId(storeId).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val collections = result.data
                        // A success is re-emitted as a new Success holding the same list, and
                        // errors pass through untouched. Because Result is sealed, these two
                        // branches cover every case.
                        emit(Result.Success(collections))
                    }
                    is Result.Error -> {
                        emit(result)
                    }
                }
            }
        }

}
