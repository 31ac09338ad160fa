/*
 * Turns a stream of store-list fetch results into UI states. Collecting this flow collects the
 * upstream through a private collector, which emits one state for each upstream value as it
 * arrives.
 */
package app.storelist

import app.topup.Result
import app.topup.errorMessage
import app.topup.model.Store
import com.tech.bazaar.baload.ui.storelist.viewmodel.StoreListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.error.UnknownServiceException

class StoreListItemsFlow(private val upstream: Flow<Result<List<Store>>>) : Flow<StoreListState> {
    override suspend fun collect(collector: FlowCollector<StoreListState>) {
        upstream.collect(StoreListItemsCollector(collector))
    }

    private class StoreListItemsCollector(private val downstream: FlowCollector<StoreListState>) :
        FlowCollector<Result<List<Store>>> {
        override suspend fun emit(value: Result<List<Store>>) {
            // An empty success becomes Empty rather than a success with no stores, and an
            // UnknownServiceException error becomes Idle, so no error message is shown.
            when (value) {
                is Result.Success ->
                    if (value.data.isEmpty()) downstream.emit(StoreListState.Empty) else
                        downstream.emit(StoreListState.FetchStoreSuccess(value.data))

                is Result.Error -> if (value.exception is UnknownServiceException) downstream.emit(
                    StoreListState.Idle
                ) else downstream.emit(
                    StoreListState.Error(value.errorMessage())
                )
            }
        }
    }
}
