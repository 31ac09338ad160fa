/*
 * Sets up a two-screen navigation flow for order history. The list screen starts the graph and
 * gets its view model from Hilt. The details route receives the selected order as a JSON string in
 * its path and parses it back into an OrderHistoryItem before showing the details screen.
 */
package app.order.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.orderdetails.ui.OrderDetailsScreen
import com.google.gson.Gson
import com.tech.bazaar.agent.ui.orderHistory.viewmodel.OrderHistoryViewModel
import order.history.OrderHistoryItem

@Composable
fun OrderHistoryNavGraph(
    onBack: () -> Unit,
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "ORDER_HISTORY_LIST_SCREEN") {
        composable("ORDER_HISTORY_LIST_SCREEN") {
            val viewModel = hiltViewModel<OrderHistoryViewModel>()
            OrderHistoryScreen(onBack, navController, viewModel)
        }
        // OrderDetailsNavArgs makes {orderDetails} a string argument, so whoever navigates here
        // must put the Gson-encoded order into the route.
        composable("ORDER_HISTORY_DETAILS_SCREEN/{orderDetails}", arguments = listOf(navArgument("orderDetails",OrderDetailsNavArgs)))
        {
            val orderDetails = it.arguments?.getString("orderDetails")
            // Gson fills the OrderHistoryItem fields by matching them to the JSON keys.
            val orderDetailsRequest = Gson().fromJson(orderDetails, OrderHistoryItem::class.java)
            OrderDetailsScreen(navController, orderDetailsRequest)
        }
    }
}
