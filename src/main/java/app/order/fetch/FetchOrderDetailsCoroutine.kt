/*
 * Fetches one order's details through the view model's use case and publishes the outcome on
 * viewModel.uiState. The history item supplies the request's number, id and status name. A Success
 * result is mapped field by field into display models, with empty-string fallbacks and amounts
 * formatted by DurationFormatter. Empty becomes a not-found state, and any other result becomes an
 * error state with a fixed message. Every branch sets isLoading to false.
 */
package app.order.fetch

import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsRequestModel
import com.tech.bazaar.agent.data.source.remote.order.OrderDetailsResponseModel
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus
import com.tech.bazaar.agent.ui.orderDetails.viewmodel.OrderDetailsViewModel
import app.order2.OrderDetailsUiState
import app.result.Resource
import app.format.DurationFormatter
import order.history.OrderHistoryItem
import order.model.OrderDetailsModel
import order.model.OrderItemDetailsModel

suspend fun fetchOrderDetailsCoroutine(
    viewModel: OrderDetailsViewModel,
    orderModel: OrderHistoryItem,
) {
    // status is sent as the name of orderModel.order, and the order number is converted to a Long
    // for the request.
    val requestModel = OrderDetailsRequestModel(

        orderNumber = orderModel.orderNumber.toLong(),
        orderId = orderModel.id,
        status = orderModel.order.name
    )

    // Suspends until the use case returns. The when then picks Success, Empty, or else for every
    // other result type.
    when (val result = viewModel.orderDetailsUseCase.fetchOrderDetails(requestModel)) {

        is Resource.Success<*> -> {

            // The cast to a nullable type accepts a null payload.
            val response = result.data as OrderDetailsResponseModel?

            val orderItems: MutableList<OrderItemDetailsModel> =
                response!!.orderItems?.map {

                    // Each response item becomes one display row, with null text fields turned
                    // into empty strings and quantities turned into strings. A null orderItems
                    // list yields an empty mutable list.
                    OrderItemDetailsModel(
                        id = it.id ?: "",
                        imageUrl = it.imageUrl ?: "",
                        name = it.name ?: "",
                        orderedQuantity = it.orderedQuantity.toString(),
                        deliveredQuantity = it.deliveredQuantity.toString(),
                        returnedQuantity = it.returnedQuantity.toString(),
                        subTotal = DurationFormatter.formatAmount(it.subTotal),
                        statusDescription = it.statusDescription ?: ""
                    )

                }?.toMutableList() ?: mutableListOf()

            // Only the first row loses its divider; with three items, the first gets showDivider
            // false and the other two keep their default. The check matters because first() throws
            // on an empty list.
            if (orderItems.isNotEmpty()) {
                orderItems.first().showDivider = false
            }

            // A missing status falls back to OrderStatus.PENDING.
            val mappedObj = OrderDetailsModel(
                orderDate = response.orderDate ?: "",
                status = response.status ?: OrderStatus.PENDING,
                statusTitle = response.statusTitle ?: "",
                statusDescription = response.statusDescription ?: "",
                orderNumber = response.orderNumber.toString(),
                amountTotal = DurationFormatter.formatAmount(response.amountTotal),
                orderItemDetailsResponseModel = orderItems
            )

            // The positional order is data, isLoading, hasError, errorMessage, dataNotFound, as in the named calls below.
            viewModel.uiState.value = OrderDetailsUiState(
                mappedObj,
                false,
                false,
                null,
                false
            )

        }

        is Resource.Empty -> {
            // Empty is reported as dataNotFound with hasError false, unlike the failure branch,
            // which sets hasError and the fixed message.
            viewModel.uiState.value = OrderDetailsUiState(
                data = null,
                isLoading = false,
                hasError = false,
                errorMessage = null,
                dataNotFound = true
            )

        }

        else -> viewModel.uiState.value = OrderDetailsUiState(
            data = null,
            isLoading = false,
            hasError = true,
            errorMessage = "Connection mai rukawat hai",
            dataNotFound = false
        )
    }
}
