package orderhistory

import app.result.Resource
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus
import com.tech.bazaar.agent.ui.orderHistory.viewmodel.OrderHistoryViewModel
import order.history.AggregatedOrderHistoryModel
import order.history.OrderHistoryItem
import orderhistory2.OrderHistoryListUIState

/**
 * Fetches the aggregated order history through the view model's use case and maps the
 * [Resource] result into an [OrderHistoryListUIState] on the view model's `uiState`.
 *
 *   - Success: every group and its orders are mapped; the last order of each group and
 *     the last group are marked as the final entries.
 *   - Empty: the state reports that no data was found.
 *   - Anything else: the state carries a connection error message.
 */
class FetchOrderHistoryCoroutine(
    private val viewModel: OrderHistoryViewModel
) {
    suspend fun run() {
        when (val result = viewModel.orderHistoryUseCase.fetchAggregatedOrderHistory()) {
            is Resource.Success -> {
                // Each order's status must equal an OrderStatus name exactly, or first throws
                // NoSuchElementException and no state is written. Only the last order of each
                // group is disabled; an empty group disables none.
                val convertList = result.data.map { v ->
                    val mappedOrderList = v.orders.map { response ->
                        OrderHistoryItem(
                            id = response.id,
                            orderNumber = response.orderNumber.toString(),
                            order = OrderStatus.values().first { it.name == response.status },
                            date = response.date,
                            totalAmount = response.amountTotal,
                            timestamp = response.itemCount,
                        )
                    }.also { list -> list.lastOrNull()?.enabled = false }

                    // Only the last group loses its separator; an empty result list still goes
                    // through this success path.
                    AggregatedOrderHistoryModel(
                        title = v.title,
                        orders = mappedOrderList
                    )
                }.also { it.lastOrNull()?.showSeparator = false }

                // The whole mapped list replaces the previous state in one write.
                viewModel.uiState.value = OrderHistoryListUIState(data = convertList, isLoading = false)
            }

            is Resource.Empty -> {
                // Empty stores no data and marks loading finished.
                viewModel.uiState.value = OrderHistoryListUIState(data = null, isLoading = false, dataNotFound = true)
            }

            else -> {
                // Any other Resource type lands here: loading ends and the error row shows.
                viewModel.uiState.value = OrderHistoryListUIState(data = null, isLoading = false, hasError = true, errorMessage = "Connection mai rukawat hai", dataNotFound = false)
            }
        }
    }
}
