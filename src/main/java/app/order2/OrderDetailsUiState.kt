/*
 * Immutable order-details screen state whose defaults mean loading, no data, no error.
 */
package app.order2

import order.model.OrderDetailsModel

data class OrderDetailsUiState(
    val data: OrderDetailsModel? = null,
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val errorMessage: String? = null,
    val dataNotFound: Boolean = false
)
