/*
 * Shows one order's details: it starts a fetch for the given history item, then renders whatever
 * the view model's uiState holds. Loading is checked first, then error, so a loading flag hides
 * both an error and any data. Loaded data is laid out as details, the order number, column
 * headings and the item list with its total.
 */
package app.orderdetails.ui

import app.order.fetch.fetchOrderDetailsCoroutine
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.common.ContractChecks
import app.home.TopAppBar
import app.home.buildDetailScreen
import app.home.orderInfoRow
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.orderDetails.viewmodel.OrderDetailsViewModel
import kotlinx.coroutines.launch
import order.history.OrderHistoryItem
import order.model.OrderDetailsModel

@Composable
fun OrderDetailsScreen(
    navHostController: NavHostController,
    orderModel: OrderHistoryItem,
    model: OrderDetailsViewModel = hiltViewModel()
) {
    // Keyed on orderModel, so the fetch restarts only when a different order is passed, not on
    // every recomposition.
    LaunchedEffect(orderModel) {
        // Launching in viewModelScope lets the fetch keep running even if this effect is cancelled
        // when the screen leaves composition.
        model.viewModelScope.launch { fetchOrderDetailsCoroutine(model, orderModel) }
    }

    val uiState by model.uiState.collectAsState()
    val scaffoldState = rememberScaffoldState()
    Scaffold(scaffoldState = scaffoldState, topBar = {
        TopAppBar(title = orderModel.date,
        onClick = { navHostController.navigateUp() })
    }) {

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            if (uiState.isLoading) buildDetailScreen()
            else if (uiState.hasError) orderInfoRow(R.drawable.ic_network_error, R.string.network_failure_message, R.string.network_issue)
            else {
                // When neither flag is set but data is null, the empty order details message is
                // shown instead of content.
                val orderDetailsModel = uiState.data
                orderDetailsModel?.let {
                    OrderDetailsContent(orderDetailsModel)
                } ?: orderInfoRow(R.drawable.no_order_history, R.string.empty_order_details)
            }
        }
    }
}

@Composable
fun OrderDetailsContent(orderDetailsModel: OrderDetailsModel) {
    Column {
        OrderDetails(orderDetailsModel)
        ContractChecks.headerText(0, currentComposer, "ORDER # ${orderDetailsModel.orderNumber}")
        OrderTotals()
        OrderItemsList(orderDetailsModel.orderItemDetailsResponseModel, orderDetailsModel.amountTotal)
    }
}
