/*
 * Order summary in which every field except status and the item list is a String.
 */
package order.model

import com.tech.bazaar.agent.data.source.remote.order.OrderStatus

data class OrderDetailsModel(
    val orderDate: String, val status: OrderStatus, val statusTitle: String,
    val statusDescription: String, val orderNumber: String,
    val amountTotal: String, val orderItemDetailsResponseModel: List<OrderItemDetailsModel>
)
