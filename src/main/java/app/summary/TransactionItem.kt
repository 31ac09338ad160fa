/*
 * Renders one collection request as a card with a header row and its CollectionDetails below, on
 * the same background. The header has the uppercased top-up number on the left and a
 * fulfillment-status chip on the right. The chip keeps primary text on the standard chip
 * background unless the status is CANCELLED.
 */
package app.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.collection.detail.CollectionDetails
import app.theme.AppDimens
import app.theme.ColorPalette
import app.topup.model.CollectionRequest
import app.topup.model.FulfillmentStatus
import app.ui3.TextStyleBuilder
import com.tech.bazaar.agent.R
import app.ui.StatusColors

/**
 * The caller's modifier goes only on the outer Column. The header Box and the details build their
 * own modifiers.
 */
@Composable
fun TransactionItemContent(
    modifier: Modifier = Modifier,
    collection: CollectionRequest,
) {
    Column(
        modifier = modifier.background(ColorPalette.Background),
    ) {
        // fillMaxWidth lets the two Texts align to opposite edges. The top padding uses medium,
        // while the other sides use padding.
        Box(
            modifier = Modifier
                .padding(
                    start = AppDimens.padding,
                    top = AppDimens.medium,
                    end = AppDimens.padding,
                    bottom = AppDimens.padding,
                )
                .fillMaxWidth(),
        ) {
            // Uppercasing runs after substitution, so any letters in the inserted top-up number
            // are uppercased too.
            Text(
                text = stringResource(
                    R.string.topup_number_text, collection.topupNumber
                ).uppercase(),
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyleBuilder().withDefaults()
                    .fontWeight(FontWeight.Bold)
                    .fontSize(12.sp)
                    .color(ColorPalette.OnBackground)
                    .letterSpacing(0.18.sp)
                    .build(),
            )

            // Cancelled requests get their own status chip colours
            var textColor = ColorPalette.Primary
            var backgroundColor = StatusColors.ChipBackground
            // The COMPLETED and else branches are empty, so every status except CANCELLED keeps
            // the defaults.
            when (collection.fulfillmentStatus) {
                FulfillmentStatus.CANCELLED -> {
                    textColor = StatusColors.CancelledText
                    backgroundColor = StatusColors.CancelledChipBackground
                }
                FulfillmentStatus.COMPLETED -> {}
                else -> {}
            }

            // The label is derived from the enum constant name. For example, CANCELLED becomes
            // "cancelled" and then "Cancelled". Underscores stay, so IN_PROGRESS would show as
            // "In_progress".
            Text(
                text = collection.fulfillmentStatus.name.lowercase()
                    .replaceFirstChar { it.uppercase() },
                modifier = Modifier
                    .background(backgroundColor, RoundedCornerShape(AppDimens.extraSmall))
                    .padding(horizontal = AppDimens.small, vertical = AppDimens.extraSmall)
                    .align(Alignment.CenterEnd),
                style = TextStyleBuilder().withDefaults()
                    .fontWeight(FontWeight.Bold)
                    .fontSize(12.sp)
                    .color(textColor)
                    .letterSpacing(0.18.sp)
                    .build(),
            )
        }

        CollectionDetails(
            collection = collection,
            visible = true,
            color = ColorPalette.Background,
        )
    }
}
