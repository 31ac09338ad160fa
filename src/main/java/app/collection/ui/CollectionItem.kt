/*
 * Draws one store row of the collections list, with the store name top-left and the total amount
 * on the right. Below the name it shows either a relative request time for pending stores or a
 * status badge for every other status. The row background follows the fulfillment status, and a
 * tap reports the store id through onStoreClicked. A divider follows the row unless checked is
 * true. Positions come from the constraint helpers, each applied to its ref inside the
 * ConstraintLayout.
 */
package app.collection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppDimens
import app.theme.ColorPalette
import app.topup.model.FulfillmentStatus
import app.topup.model.Store
import app.ui.StatusColors
import navigation.ComposeHelpers.onClickModifier as clickableItem
import app.ui3.TextStyleBuilder
import app.ui.DateUtils
import app.util.toLocalTime
import com.tech.bazaar.agent.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun CollectionItem(store: Store, checked: Boolean, onStoreClicked: (String) -> Unit) {
    Column {
        // Cancelled and completed stores get their own status backgrounds; every other status,
        // including PENDING, uses the plain item background.
        val backgroundColor = when (store.status) {
            FulfillmentStatus.CANCELLED -> StatusColors.CancelledBackground
            FulfillmentStatus.COMPLETED -> StatusColors.CompletedBackground
            else -> ColorPalette.ItemBackground
        }
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth().clickableItem { onStoreClicked(store.id) }.background(backgroundColor)
        ) {
            // One ref each for the name, the timestamp, the status label and the amount. A row
            // only ever places one of timestamp and fallback, chosen by status.
            val (name, timestamp, fallback, amount) = createRefs()

            Text(
                store.name,
                modifier = Modifier.padding(start = AppDimens.horizontalPadding, top = AppDimens.verticalPadding)
                    .constrainAs(name) { StatusIconConstraint(this) },
                style = TextStyleBuilder().weight(FontWeight.Medium).size(14.sp).color(ColorPalette.Black).build()
            )

            if (store.status == FulfillmentStatus.PENDING) {
                // Pending items show how long ago the last request was made
                val timestampText = store.lastRequestTime.let { isoString ->
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    // Parsing with a ParsePosition returns null instead of throwing when the text
                    // doesn't match the pattern. In that case the raw string is shown unchanged.
                    val date = format.parse(isoString, ParsePosition(0))
                    if (date != null) {
                        val localDate = toLocalTime(date)
                        val diffMillis = Date().time - localDate.time
                        // Whole days elapsed, truncated. For example, 36 hours is 129,600,000 /
                        // 86,400,000 = 1, giving "1 din pehlay". 23 hours gives 0 and falls
                        // through to the clock time.
                        val diffDays = diffMillis / (1000 * 60 * 60 * 24)
                        // A request time in the future gives a negative difference, so it also
                        // shows the h:mm a clock time rather than a day count.
                        if (diffDays > 0) "$diffDays din pehlay" else SimpleDateFormat("h:mm a", Locale.ENGLISH)
                            .format(localDate)
                    } else isoString
                }
                Text(
                    timestampText,
                    modifier = Modifier.padding(start = AppDimens.horizontalPadding, bottom = AppDimens.verticalPadding)
                        .constrainAs(timestamp) { TimestampConstraint(name)(this) },
                    style = TextStyleBuilder().secondaryFamily().weight(FontWeight.Medium).size(12.sp)
                        .color(StatusColors.Timestamp).build()
                )
            } else {
                // Non-pending rows put the status badge in the same slot under the name that the
                // timestamp uses for pending rows.
                CollectionStatusLabel(
                    modifier = Modifier.padding(start = AppDimens.horizontalPadding, bottom = AppDimens.verticalPadding)
                        .constrainAs(fallback) { FallbackConstraint(name)(this) },
                    status = store.status
                )
            }

            // AmountConstraint centres this vertically against the whole row, so it stays level
            // with the middle of the two stacked texts on the left.
            Text(
                "Rs. ${DateUtils.formatInt(store.totalAmount.toInt())}",
                modifier = Modifier.padding(end = AppDimens.horizontalPadding)
                    .constrainAs(amount) { AmountConstraint(this) },
                style = TextStyleBuilder().primaryFamily().weight(FontWeight.SemiBold).size(14.sp)
                    .color(ColorPalette.Black).build()
            )
        }
        // The divider is drawn only when checked is false. It starts after the horizontal padding,
        // so it doesn't cross the left inset.
        if (!checked) {
            Divider(
                modifier = Modifier.wrapContentHeight().padding(start = AppDimens.horizontalPadding).fillMaxWidth(),
                color = ColorPalette.DividerColor
            )
        }
    }
}

/**
 * Shows an icon plus text for a status. CANCELLED gets the cancelled icon, string and colour; any
 * other status, PENDING included if passed, falls back to the completed variants.
 */
@Composable
fun CollectionStatusLabel(modifier: Modifier, status: FulfillmentStatus){
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = when (status) {
                FulfillmentStatus.CANCELLED -> R.drawable.ic_status_cancelled
                else -> R.drawable.ic_status_completed
            }),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
        )
        Text(
            text = stringResource(
                id = when (status) {
                    FulfillmentStatus.CANCELLED -> R.string.collection_cancelled
                    else -> R.string.collection_completed
                }
            ),
            modifier = Modifier.padding(start = AppDimens.spacing),
            style = TextStyleBuilder().weight(FontWeight.Medium).size(12.sp).color(
                if (status == FulfillmentStatus.CANCELLED) StatusColors.CancelledText else StatusColors.CompletedText
            ).build()
        )
    }
}
