package order.source

import app.topup.model.CancelReason
import app.topup.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

/**
 * Every operation returns a Flow from kotlinx.coroutines.flow rather than a direct result.
 */
interface OrderRepositorySource {
    fun searchOrders(label: String, minRange: String): Flow<*>
    fun fetchOrderDetails(orderId: String): Flow<*>
    fun updateOrderStatus(cancelReason: CancelReason, orderId: String): Flow<*>
    fun deleteOrder(orderId: String): Flow<*>
    fun submitReturn(collectionRequest: CollectionRequest): Flow<*>
    fun cancelOrder(orderId: String): Flow<*>
}
