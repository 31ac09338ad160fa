package order.source

import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.k0_2

/**
 * Every operation returns a k0_2 from kotlinx.coroutines.flow rather than a direct result.
 */
interface OrderRepositorySource {
    fun searchOrders(label: String, minRange: String): k0_2
    fun fetchOrderDetails(orderId: String): k0_2
    fun updateOrderStatus(cancelReason: CancelReason, orderId: String): k0_2
    fun deleteOrder(orderId: String): k0_2
    fun submitReturn(collectionRequest: CollectionRequest): k0_2
    fun cancelOrder(orderId: String): k0_2
}
