/*
 * Maps a flow of store entities into a flow of Store values; work happens only when collect is
 * called, once for each collection.
 */
package app.store.flow

import app.mapping2.toSummary
import app.model3.StoreEntity
import app.topup.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreByIdFlow(val storeEntity: Flow<StoreEntity>) : Flow<Store> {

    override suspend fun collect(collector: FlowCollector<Store>) {
        storeEntity.collect(StoreByIdCollector(collector))
    }

    class StoreByIdCollector(val collector: FlowCollector<Store>) : FlowCollector<StoreEntity> {
        override suspend fun emit(value: StoreEntity) {
            // Each entity is converted with toSummary and forwarded in order.
            collector.emit(value.toSummary())
        }
    }
}
