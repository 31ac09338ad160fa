package orderdetails

import app.agent.api.AgentApi
import app.result.Resource
import app.result.safeApiCall
import app.service.OrderService
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsResponseModel

/**
 * Order details through the agent API; a failed call comes back as Resource.Error.
 */
class OrderDetailsService(private val api: AgentApi) : OrderService {

    override suspend fun fetchOrderDetails(model: OrderDetailsRequestModel): Resource<OrderDetailsResponseModel> =
        safeApiCall { api.fetchOrderDetails(model) }
}
