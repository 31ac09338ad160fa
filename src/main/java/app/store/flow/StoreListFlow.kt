/*
 * Turns a flow of entity lists into a flow of Store lists, mapping each list element by element
 * with toSummary whenever the source emits.
 */
package app.store.flow

import app.mapping2.toSummary
import app.model3.StoreEntity
import app.topup.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreListFlow(val list: Flow<List<StoreEntity>>) : Flow<List<Store>> {

    override suspend fun collect(collector: FlowCollector<List<Store>>) {
        list.collect(StoreListCollector(collector))
    }

    class StoreListCollector(val collector: FlowCollector<List<Store>>) :
        FlowCollector<List<StoreEntity>> {

        override suspend fun emit(value: List<StoreEntity>) {
            // An empty list emits an empty list.
            collector.emit(value.map { it.toSummary() })
        }
    }
}
