/*
 * Groups order history items under a title, with a mutable flag for separator visibility.
 */
package order.history

data class AggregatedOrderHistoryModel(
    val title: String,
    val orders: List<OrderHistoryItem>,
    var showSeparator: Boolean = true // Controls separator visibility
)
