/*
 * Fills syncChannel with the collections list, first caching the store top-up availability status
 * on the view model.
 */
package app.customer.search

import app.cashlimit.CashLimitStore
import app.topup2.AvailabilityStatus
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import store.provider.StoreDataSourceWrapper
import store.provider.StoreListMappingFlow

suspend fun fetchCollections(viewModel: CustomerViewModel) {
    viewModel.sharedState = CashLimitStore.storeTopupAvailabilityStatus
    // When top-up is DISABLED, an empty list is sent instead. In every other case, items from the
    // data source flow pass through StoreListMappingFlow into CollectionsFlowCollector.
    if (viewModel.sharedState in listOf(AvailabilityStatus.DISABLED)) {
        // Feature disabled: publish an empty list instead of collecting
        viewModel.syncChannel.send(emptyList<Any>())
    } else {
        val dataSourceFlow = (viewModel.syncManager.service as StoreDataSourceWrapper).dataSource.invoke()
        StoreListMappingFlow(dataSourceFlow).collect(CollectionsFlowCollector(viewModel))
    }
}
