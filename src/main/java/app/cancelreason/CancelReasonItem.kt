/*
 * Draws one row of a single-choice reason list: the reason text on the left, a check icon on the
 * right when the row is selected, and a divider under every row except the last. A tap calls
 * onReasonSelect. The row keeps no selection state of its own, so its highlight and check only
 * follow the isSelected value the caller passes in.
 */
package app.cancelreason

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.topup.model.CancelReason
import app.ui3.TextStyleBuilder
import com.tech.bazaar.agent.R

@Composable
fun CancelReasonItem(
    reason: CancelReason,
    isLast: Boolean,
    isSelected: Boolean,
    onReasonSelect: () -> Unit
) {
    // Selected rows get the Secondary background and all others White, so the highlight changes as
    // soon as the caller recomposes with a new isSelected.
    val bgColor = if (isSelected) ColorPalette.Secondary else ColorPalette.White

    Column {
        // The click target spans the full row width, not just the text, because fillMaxWidth comes
        // before clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onReasonSelect)
                .background(bgColor),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = reason.value,
                modifier = Modifier.padding(
                    start = AppDimens.padding,
                    top = AppDimens.padding,
                    bottom = AppDimens.padding
                ),
                style = TextStyleBuilder()
                    .withInterMedium()
                    .withFontWeight(FontWeight.Medium)
                    .withFontSize(14.sp)
                    .withColor(ColorPalette.Black)
                    .toSpanStyle(),
            )
            // The weighted Spacer takes all leftover row width, which pushes the check icon to the
            // trailing edge whatever the length of the reason text.
            Spacer(modifier = Modifier.weight(1f))
            // The icon exists only for the selected row; unselected rows end with the spacer
            // alone.
            if (isSelected) {
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = AppDimens.padding)
                        .alignByBaseline()
                )
            }
        }
        // The last row skips its divider, so the list does not end with a line above whatever
        // follows it.
        if (!isLast) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppDimens.padding)
                    .height(1.dp),
            )
        }
    }
}
