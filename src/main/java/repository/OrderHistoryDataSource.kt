package repository

import app.model3.CollectionEntity

/**
 * Data source contract for order history.
 *
 *   - [loadOrderHistory]: loads order history for the given request.
 *   - [saveOrders]: saves the given list of items.
 */
interface OrderHistoryDataSource<T : Any> {
    /**
     * The return type is Any?, so callers cast the result and handle null.
     */
    suspend fun loadOrderHistory(paginationDto: CollectionEntity): Any?
    suspend fun saveOrders(orders: List<T>)
}
