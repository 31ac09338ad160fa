/*
 * Publishes the deposit service providers near the given coordinates on filterChannel. When store
 * top-up availability is DISABLED, it sends a default ServiceProviderListState without fetching.
 */
package app.customer.search

import app.cashlimit.CashLimitStore
import app.deposit2.ServiceProviderListState
import app.topup2.AvailabilityStatus
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel

suspend fun getDepositServiceProviders(viewModel: CustomerViewModel, lat: Double, lng: Double) {
    // The availability status is cached on the view model on every call.
    viewModel.sharedState = CashLimitStore.storeTopupAvailabilityStatus
    if (viewModel.sharedState in listOf(AvailabilityStatus.DISABLED)) {
        viewModel.filterChannel.send(ServiceProviderListState())
    } else {
        val providers = viewModel.uploader.fetchServiceProviders(lat, lng)
        viewModel.filterChannel.send(providers)
    }
}
