/*
 * Renders one order-history entry as a clickable row: a status icon picked from the order's
 * status, the date and an order-number/items label on the left, a "Rs." total on the right, and an
 * optional divider. Every padding and gap comes from LocalSpacing. The function keeps no state. It
 * only reads fields of the given order and hands that same object back through itemOnClick when
 * the row is tapped.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui3.TextStyleBuilder
import app.fontsize.LocalSpacing
import app.fontsize.Spacer
import app.theme.ColorPalette
import app.theme2.ColorPalette as ColorPalette2
import order.history.OrderHistoryItem
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus
import com.tech.bazaar.agent.R
import app.ui.DateUtils

/** Order history row; clicking it passes the order to [itemOnClick]. */
@Composable
fun renderOrderItem(order: OrderHistoryItem, itemOnClick: (OrderHistoryItem) -> Unit) {
    val spacing = LocalSpacing.current
    // The date and amount texts share this 14sp outline-coloured style with a 16sp line height.
    // The order-number line builds its own 12sp accent style.
    val textStyle = TextStyleBuilder().fontSize(14.sp).color(ColorPalette.Outline).lineHeight(16.sp).build()
    // The click handler sits on the outer Box that wraps the padded Row, so taps on the padding
    // also trigger itemOnClick.
    Box(
        modifier = Modifier
            .clickable { itemOnClick(order) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.itemPadding,
                    top = spacing.contentPadding,
                    end = spacing.itemPadding,
                    bottom = spacing.contentPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Status icon on a circular background
            Image(
                painter = painterResource(
                    when (order.order) {
                        // This when is used as an expression with no else, so every OrderStatus
                        // value must have a branch. Adding a status needs a matching icon here.
                        OrderStatus.PENDING -> R.drawable.clock
                        OrderStatus.IN_TRANSIT -> R.drawable.pending_delivery
                        OrderStatus.CANCELLED -> R.drawable.cross
                        // All three finished states share the check icon. Partial and full returns
                        // look the same as a delivered order.
                        OrderStatus.DELIVERED, OrderStatus.PARTIALLY_RETURNED, OrderStatus.FULLY_RETURNED -> R.drawable.check
                    }
                ), contentDescription = "", modifier = Modifier
                    .background(ColorPalette.Surface2, CircleShape)
                    .padding(spacing.contentPadding)
            )
            Column {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Column(modifier = Modifier.padding(start = spacing.contentPadding)) {
                        // A null date falls back to an empty string, so the text line is still
                        // laid out.
                        Text(text = order.date ?: "", style = textStyle)
                        // The label joins orderNumber and the localized items string with a space.
                        // For example, orderNumber 3 shows "3" followed by the items text.
                        Text(
                            text = "${order.orderNumber} ${stringResource(id = R.string.items)}",
                            style = TextStyleBuilder().fontSize(12.sp).color(ColorPalette.Accent).lineHeight(16.sp).build()
                        )
                    }
                    // The amount goes through toInt before DateUtils.formatInt, and the result
                    // gets a literal "Rs. " prefix.
                    Text(
                        text = "Rs. ${DateUtils.formatInt(order.totalAmount.toInt())}", style = textStyle
                    )
                }
                // When enabled is false, both the spacer and the divider are skipped. Because they
                // sit inside this Column, a shown divider spans only the text column, not the
                // icon.
                if (order.enabled) {
                    Spacer(spacing.dividerSpacing)
                    Divider(color = ColorPalette2.DividerColor, thickness = spacing.dividerThickness)
                }
            }
        }
    }
}
