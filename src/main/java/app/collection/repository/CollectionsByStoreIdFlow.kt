/*
 * Adapts a flow of entity lists into a flow of request lists. Each collect subscribes to the
 * upstream once, and every upstream list yields exactly one downstream list of the same length and
 * order.
 */
package app.collection.repository

import app.mapping2.toReasonModel
import app.model3.CollectionEntity
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectionsByStoreIdFlow(
    private val upstream: Flow<List<CollectionEntity>>
): Flow<List<CollectionRequest>> {
    override suspend fun collect(collector: FlowCollector<List<CollectionRequest>>) {
        upstream.collect(CollectionsByStoreIdCollector(collector))
    }

    private class CollectionsByStoreIdCollector(
        private val downstream: FlowCollector<List<CollectionRequest>>
    ): FlowCollector<List<CollectionEntity>> {
        override suspend fun emit(value: List<CollectionEntity>) {
            // An empty upstream list still produces an empty list downstream.
            val collections = value.map {
                it.toReasonModel()
            }
            downstream.emit(collections)
        }
    }
}
