package store.provider

import app.topup.Result
import app.topup.model.FulfillmentStatus
import app.topup.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps the [Result] objects from an upstream flow to a flow of [List] objects.
 *
 * @property upstream The upstream flow that emits [Result] objects.
 */
class StoreListMappingFlow(private val upstream: Flow<Result<List<Store>>>) : Flow<List<StoreInfo>> {

    /**
     * Cold: each collect subscribes to upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<StoreInfo>>) {
        upstream.collect(StoreListCollector(collector))
    }

    private class StoreListCollector<T>(
        private val downstream: FlowCollector<List<StoreInfo>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Unchecked; it holds only because upstream emits Result<List<Store>>.
            @Suppress("UNCHECKED_CAST")
            val storesList = when (val result = value as Result<List<Store>>) {
                is Result.Success -> {
                    result.data.map {
                        StoreInfo(

                            id = it.id,
                            name = it.name,
                            phoneNumber = it.phoneNumber,
                            ownerName = it.ownerName,
                            address = it.address,
                            totalAmount = it.totalAmount,
                            lastRequestTime = it.lastRequestTime,
                            status = FulfillmentStatus.valueOf(it.status.name)
                        )
                    }
                }

                else -> {
                    // Any non-Success result becomes an empty list, so failure looks like no
                    // stores.
                    emptyList()
                }
            }

            downstream.emit(storesList)
        }
    }
}
