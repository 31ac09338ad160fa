/*
 * Shows order history as one scrolling list built from aggregated groups. Each group adds a title
 * row, then one row per order that forwards clicks to itemOnClick, then an optional gap.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.fontsize.currentSpacing
import order.history.AggregatedOrderHistoryModel
import order.history.OrderHistoryItem

@Composable
fun OrderHistoryList(navController: NavController, orderHistoryList: List<AggregatedOrderHistoryModel>, itemOnClick: (item: OrderHistoryItem) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Groups are flattened in list order into separate lazy items, so only visible rows
        // compose; a group with no orders still yields its title row.
        orderHistoryList.forEach { item ->
            item {
                TextStyled(item.title)
            }
            items(item.orders) { order ->
                OrderItemContent(order, itemOnClick, navController)
            }
            if (item.showSeparator) {
                item { Spacer(Modifier.height(currentSpacing.divider)) }
            }
        }
    }
}
