/*
 * Maps each upstream list of collection entities to a same-length list of collection requests and
 * emits it, subscribing to the upstream anew on each collect.
 */
package app.collection.repository

import app.mapping2.toReasonModel
import app.model3.CollectionEntity
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnFulfilledCollectionsByStoreIdFlow(
    private val upstream: Flow<List<CollectionEntity>>
): Flow<List<CollectionRequest>> {
    override suspend fun collect(collector: FlowCollector<List<CollectionRequest>>) {
        upstream.collect(UnFulfilledCollectionsByStoreIdCollector(collector))
    }

    private class UnFulfilledCollectionsByStoreIdCollector(
        private val downstream: FlowCollector<List<CollectionRequest>>
    ): FlowCollector<List<CollectionEntity>> {
        override suspend fun emit(value: List<CollectionEntity>) {
            // No filtering happens here, so which entities count as unfulfilled is decided wholly
            // by the upstream flow.
            val collections = value.map {
                it.toReasonModel()
            }
            downstream.emit(collections)
        }
    }
}
