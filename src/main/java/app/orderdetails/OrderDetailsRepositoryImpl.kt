/*
 * Implements the order details repository by handing each request straight to OrderService.
 */
package app.orderdetails

import app.result.Resource
import app.service.OrderService
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsResponseModel

class OrderDetailsRepositoryImpl(
    private val service: OrderService
) : OrderDetailsRepository {

    /**
     * Returns the service's Resource unchanged, success or failure, with no caching or mapping.
     */
    override suspend fun fetchOrderDetails(
        model: OrderDetailsRequestModel
    ): Resource<OrderDetailsResponseModel> =
        service.fetchOrderDetails(model)
}
