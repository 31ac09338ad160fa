/*
 * Contract for reading and changing collection requests for a store, where each call hands back a
 * stream of Result values instead of a value.
 */
package order.source

import app.topup.Result
import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every operation returns a Flow from kotlinx.coroutines.flow rather than a direct result.
 */
interface OrderRepositorySource {
    /**
     * Looks up one collection request, matched by both store and pin code together.
     */
    fun getCollectionsByStoreIdAndPinCode(storeId: String, pinCode: String): Flow<Result<CollectionRequest>>
    fun getCollectionsByStoreId(storeId: String): Flow<Result<List<CollectionRequest>>>
    /**
     * Takes a CancelReason and applies it to the store's collections as a group, not to a single
     * request.
     */
    fun markCollectionsAsUnVerifiedByStoreId(reason: CancelReason, storeId: String): Flow<Result<Unit>>
    fun fulfillCollections(storeId: String): Flow<Result<Unit>>
    fun updateCollection(collection: CollectionRequest): Flow<Result<Unit>>
    /**
     * Narrows the store's collections to unfulfilled ones, unlike getCollectionsByStoreId.
     */
    fun getUnFulFilledCollectionsByStoreId(storeId: String): Flow<Result<List<CollectionRequest>>>
}
