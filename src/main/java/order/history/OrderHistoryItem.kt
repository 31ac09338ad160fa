/*
 * Holds one order history row; the mutable enabled flag starts true and is not a constructor
 * parameter.
 */
package order.history

import com.tech.bazaar.agent.data.source.remote.order.OrderStatus

class OrderHistoryItem(
    val id: String,
    val orderNumber: String,
    val order: OrderStatus,
    val date: String,
    val totalAmount: Double,
    val timestamp: Long
) {
    var enabled: Boolean =true
}
