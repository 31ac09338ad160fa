/*
 * Loads the order configuration for the customer's city and channel and stores the minimum order
 * value and platform fees on the order repository. It then sends a service_charges analytics event
 * with the apply flag and the fee amount.
 */
package app.customer.search

import analytics.AnalyticsEvent
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.order.OrderConfigurationResponseModel
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel

suspend fun getOrderConfigurations(viewModel: CustomerViewModel) {
    val customer = viewModel.userRepository.customer
    // A missing customer, zone or city sends empty strings, and the request is still made.
    val cityId = customer?.zoneDetails?.city?.id ?: ""
    val tag = customer?.customerChannel ?: ""
    val result = safeApiCall { viewModel.orderRepository.api.getOrderConfiguration(cityId, tag) }
    // A failed call keeps the previously stored values and sends no event.
    if (result is Resource.Success) {
        val data = result.data as OrderConfigurationResponseModel
        viewModel.orderRepository.minOrderValue = data.minOrderValue
        val orderRepository = viewModel.orderRepository
        // When service charges are absent, fees are stored as 0.0, so the event reports an amount
        // of zero.
        orderRepository.platformFees = data.serviceCharges?.platformFees ?: 0.0
        val platformFees = orderRepository.platformFees
        val applyServiceCharges = viewModel.locator.isApplyServiceCharges
        val eventTracker = viewModel.preferences
        val params = hashMapOf<String, Any>(
            "BA_ApplyServiceChargesFlag" to applyServiceCharges,
            "BA_ApplyServiceChargesAmount" to platformFees
        )
        eventTracker.eventSender.track(AnalyticsEvent("service_charges", params))
    }
}
