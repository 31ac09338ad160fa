/*
 * Declares a suspending lookup that turns an order details request into a Resource-wrapped
 * response, leaving the data source to implementations.
 */
package app.orderdetails

import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsResponseModel

interface OrderDetailsRepository {
    suspend fun fetchOrderDetails(
        model: OrderDetailsRequestModel
    ): Resource<OrderDetailsResponseModel>
}
