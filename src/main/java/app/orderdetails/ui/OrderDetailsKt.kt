/*
 * Draws an order status card from one OrderDetailsModel. The status title and description sit on
 * the left, and an icon chosen from the model's status sits on the right. The text and the icon
 * both read from the same model, so they always describe the same status.
 */
package app.orderdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.AppCard
import notes.NoteText as OrderStatusDescription
import headings.TitleText as OrderStatusTitle
import app.theme.AppDimens
import app.theme.LocalDimens
import app.theme.dimens
import app.theme2.ColorPalette
import order.model.OrderDetailsModel
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus
import com.tech.bazaar.agent.R

@Composable
fun OrderDetails(orderDetailsModel: OrderDetailsModel){
    // requiredHeight comes after height(IntrinsicSize.Min) and ignores the constraint that height
    // sets. The card therefore always measures 92dp, however much text the description holds.
    AppCard(
        modifier = Modifier.fillMaxWidth()
            .padding(dimens.contentPadding)
            .height(IntrinsicSize.Min)
            .requiredHeight(92.dp),
        shape = RoundedCornerShape(AppDimens.cornerRadius)
    ) {
        Row(
            Modifier
                .background(ColorPalette.cardBackground)
                .padding(
                    start = dimens.contentPadding,
                    end = LocalDimens.current.contentPadding
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(4f) is the only weight in this Row, so the icon is measured first at its own
            // size. The column then takes all the width that is left, less the item spacing before
            // the icon.
            Column(
                Modifier
                    .padding(end = LocalDimens.current.itemSpacing)
                    .weight(4f)
            ){
                OrderStatusTitle(orderDetailsModel.statusTitle)
                OrderStatusDescription(orderDetailsModel.statusDescription)

            }
            // This when is used as a value and has no else branch, so it compiles only while its
            // cases cover every OrderStatus value. A new status therefore needs an icon mapping
            // here.
            val icon = when (orderDetailsModel.status) {
                OrderStatus.IN_TRANSIT          -> R.drawable.order_intransit
                OrderStatus.DELIVERED           -> R.drawable.order_delivered
                OrderStatus.CANCELLED           -> R.drawable.order_cancel_hogaya_hai
                OrderStatus.PENDING             -> R.drawable.order_pending
                // Partial and full returns share one icon, so the title and description are the
                // only things that tell them apart.
                OrderStatus.PARTIALLY_RETURNED,
                OrderStatus.FULLY_RETURNED      -> R.drawable.icn_order_return
            }

            OrderStatusIcon(icon)
        }
        }

}
/**
 * iconRes must be a drawable resource id, because painterResource loads it as a drawable.
 */
@Composable
fun OrderStatusIcon(
    iconRes: Int
){
    Image(
        painter = painterResource(iconRes),
        contentDescription = ""
    )
}
