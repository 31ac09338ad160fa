/*
 * Lists an order's products lazily, one lazy item per product, followed by a divider and the order
 * total.
 */
package app.orderdetails.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.home.ProductItem
import app.fontsize.LocalSpacing
import order.model.OrderItemDetailsModel

@Composable
fun OrderItemsList(orderItems: List<OrderItemDetailsModel>, amountTotal: String) {
    LazyColumn {
        orderItems.forEach {
            item {
                ProductItem(it)
            }
        }
        // Divider and total share one final item, so they scroll as a unit and still appear when
        // the list is empty.
        item {
            Divider(
                color = app.theme2.ColorPalette.Slate,
                thickness = LocalSpacing.current.small
            )
            AmountRow(amount = amountTotal)
        }
    }
}
