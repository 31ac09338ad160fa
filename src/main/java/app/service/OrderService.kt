package app.service

import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsResponseModel

/**
 * Details of one order, as a Resource: Success with the details, or Error with the failure.
 */
interface OrderService {
    suspend fun fetchOrderDetails(model: OrderDetailsRequestModel): Resource<OrderDetailsResponseModel>
}
