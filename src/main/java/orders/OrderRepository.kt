package orders

import app.agent.api.AgentApi
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.order.OrderRequestModel

/**
 * The order calls of the agent API, with the order configuration last fetched for the selected
 * customer (minimum order value and platform fees, set by the customer screen).
 */
class OrderRepository(val api: AgentApi) {

    var minOrderValue: Double? = null

    var platformFees: Double = 0.0

    /** [idempotencyKey]: the key the order screen keeps until an order succeeds, so a retry books once. */
    suspend fun createOrder(request: OrderRequestModel, checkout: Boolean, idempotencyKey: String): Resource<Unit> =
        safeApiCall { api.createOrder(request, checkout, idempotencyKey) }
}
