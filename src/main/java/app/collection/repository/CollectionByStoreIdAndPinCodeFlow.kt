/*
 * Turns a flow of collection entities into a flow of collection requests. Each collect subscribes
 * to the upstream afresh and wraps the downstream collector in one that converts every entity with
 * toReasonModel.
 */
package app.collection.repository

import app.mapping2.toReasonModel
import app.model3.CollectionEntity
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectionByStoreIdAndPinCodeFlow(
    private val upstream: Flow<CollectionEntity>
): Flow<CollectionRequest> {
    override suspend fun collect(collector: FlowCollector<CollectionRequest>) {
        upstream.collect(CollectionByStoreIdAndPinCodeCollector(collector))
    }

    private class CollectionByStoreIdAndPinCodeCollector(
        private val downstream: FlowCollector<CollectionRequest>
    ): FlowCollector<CollectionEntity> {
        override suspend fun emit(value: CollectionEntity) {
            // This runs on the upstream's emitting coroutine, so a conversion that throws ends the
            // whole collection.
            val collection = value.toReasonModel()
            downstream.emit(collection)
        }
    }
}
