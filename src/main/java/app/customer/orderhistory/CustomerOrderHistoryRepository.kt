/*
 * Fetches aggregated order history for the customer in the current session, wrapping the remote
 * call in safeApiCall so the result comes back as a Resource.
 */
package app.customer.orderhistory

import app.order.OrderHistoryRemoteSource
import app.result.Resource
import app.result.safeApiCall
import app.session.UserSessionRepository
import com.tech.bazaar.agent.data.source.remote.order.AggregatedOrderHistoryResponseModel

class CustomerOrderHistoryRepository(
    private val remoteSource: OrderHistoryRemoteSource,
    private val customerStore: UserSessionRepository
) : OrderHistorySource {
    override suspend fun fetchAggregatedOrderHistory(): Resource<List<AggregatedOrderHistoryResponseModel>> {
        // With no customer in the session, this returns an error before any network request is
        // made.
        val customerId = customerStore.customer?.id ?: return Resource.Error(Exception("Customer not found"))
        return safeApiCall {
            remoteSource.fetchAggregatedOrderHistory(customerId)
        }
    }
}
