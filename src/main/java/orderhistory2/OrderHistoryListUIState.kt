/*
 * Immutable state for an order history list, starting as loading with no data or error.
 */
package orderhistory2

import order.history.AggregatedOrderHistoryModel

data class OrderHistoryListUIState(
    val data: List<AggregatedOrderHistoryModel>? = null,
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val errorMessage: String? = null,
    val dataNotFound: Boolean = false,
)
