package app.order

import com.tech.bazaar.agent.data.source.remote.order.AggregatedOrderHistoryResponseModel

/**
 * Remote source of a customer's order history, aggregated by status.
 */
interface OrderHistoryRemoteSource {
    suspend fun fetchAggregatedOrderHistory(customerId: String): List<AggregatedOrderHistoryResponseModel>
}
