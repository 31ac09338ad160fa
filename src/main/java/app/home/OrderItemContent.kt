package app.home

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.google.gson.Gson
import order.history.OrderHistoryItem

/**
 * One order history row. A tap reports the order to [itemOnClick] and then opens its details: the
 * whole item travels in the route as JSON, which the details destination of the order history
 * graph reads back with Gson. The JSON is encoded so that a slash in it cannot split the route.
 */
@Composable
fun OrderItemContent(order: OrderHistoryItem, itemOnClick: (OrderHistoryItem) -> Unit, navController: NavController) {
    renderOrderItem(order) {
        itemOnClick(it)
        navController.navigate("ORDER_HISTORY_DETAILS_SCREEN/" + Uri.encode(Gson().toJson(it)))
    }
}
