/*
 * Declares how aggregated order history is loaded and returned as a Resource.
 */
package app.customer.orderhistory

import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.order.AggregatedOrderHistoryResponseModel

interface OrderHistorySource {
    suspend fun fetchAggregatedOrderHistory(): Resource<List<AggregatedOrderHistoryResponseModel>>
}
