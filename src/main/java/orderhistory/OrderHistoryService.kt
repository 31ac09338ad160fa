package orderhistory

import app.agent.api.AgentApi
import app.order.OrderHistoryRemoteSource
import com.tech.bazaar.agent.data.source.remote.order.AggregatedOrderHistoryResponseModel

/**
 * Order history through the agent API; errors are thrown to the repository, which wraps them.
 */
class OrderHistoryService(private val api: AgentApi) : OrderHistoryRemoteSource {

    override suspend fun fetchAggregatedOrderHistory(customerId: String): List<AggregatedOrderHistoryResponseModel> =
        api.fetchAggregatedOrderHistory(customerId)
}
