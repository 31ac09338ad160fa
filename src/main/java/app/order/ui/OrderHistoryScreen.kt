/*
 * Shows the order history with a loading, error, empty or data view, chosen from the view model's
 * UI state. When the screen enters composition it starts a history fetch. It then watches uiState
 * in a lifecycle-aware way and recomposes for each new state. Tapping a row sends an analytics
 * event with the order number, status, date and the customer's attributes.
 */
package app.order.ui

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsEvent
import app.agent.analytics.AgentEventTracker
import app.home.OrderHistoryList
import app.home.buildPlaceholder
import app.home.TopAppBar
import app.home.orderInfoRow
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.orderHistory.viewmodel.OrderHistoryViewModel
import kotlinx.coroutines.launch
import order.history.OrderHistoryItem
import orderhistory.FetchOrderHistoryCoroutine

@Composable
fun OrderHistoryScreen(
    onBack: () -> Unit,
    navController: NavController,
    viewModel: OrderHistoryViewModel = hiltViewModel(),
) {
    // Keying on the view model means the fetch runs when the screen enters composition or the view
    // model changes, not on every recomposition. Because the fetch is launched in viewModelScope,
    // it keeps running even if this effect is cancelled.
    LaunchedEffect(viewModel) {
        viewModel.viewModelScope.launch {
            FetchOrderHistoryCoroutine(viewModel).run()
        }
    }

    // Collection pauses while the lifecycle is below STARTED and resumes when it is started again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val scaffoldState = rememberScaffoldState()

    // This lambda is rebuilt on each recomposition and passed to the list, which calls it with the
    // tapped item. The trailing Unit gives the lambda the return type the list expects.
    val onSendEvent = { orderModel: OrderHistoryItem ->
        val customerModel = viewModel.userRepository.customer
        val attributeMap = hashMapOf<String, Any?>().apply {
            put("OrderNumber", orderModel.orderNumber)
            put("OrderStatus", orderModel.order)
            put("OrderDate", orderModel.date)
        }
        AgentEventTracker.putCustomerAttributes(customerModel, attributeMap)
        viewModel.sessionStore.eventSender.track(AnalyticsEvent("on_order_history_item_clicked",attributeMap))
        Unit
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.order_history),
                onClick = onBack,
            )
        }
    ) {
        Box(modifier = Modifier.fillMaxSize(),
        ) {
            // Loading is checked before error, and error before data, so any existing data stays
            // hidden while a load is running or a failure is shown.
            when {
                state.isLoading -> {
                    buildPlaceholder()
                }
                state.hasError -> {
                    orderInfoRow(
                        iconRes = R.drawable.ic_network_error,
                        labelRes = R.string.network_failure_message,
                        detailRes = R.string.network_issue,
                    )
                }
                else -> {
                    // Any non-null data goes to the list. Only null data shows the empty-history
                    // row, which has no detail line.
                    if (state.data != null)
                        OrderHistoryList(navController, state.data!!, onSendEvent)
                    else {
                        orderInfoRow(
                            iconRes = R.drawable.no_order_history,
                            labelRes = R.string.empty_order_history
                        )
                    }
                }
            }
        }
    }
}
