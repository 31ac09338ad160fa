/*
 * Shows a warning-coloured pill holding a cash-limit message and an arrow, but only while
 * isReached is true. When it is false, the composable emits nothing, so no space is reserved and
 * callers need no check of their own.
 */
package app.collection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.ColorPalette
import com.tech.bazaar.agent.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.TextStyleBuilder

@Composable
fun CashLimitBanner(isReached: Boolean) {
    // Clipping before the background keeps the warning fill inside the rounded outline. The corner
    // size is 60 percent of the box's shorter side.
    if(isReached) Box(Modifier
        .clip(RoundedCornerShape(60))
        .background(ColorPalette.Warning)
    ) {
        // Padding is applied inside the clipped box, so the coloured area extends around the text
        // and icon rather than hugging them.
        Row(
            modifier = Modifier.padding(AppDimens.horizontalPadding, AppDimens.verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cash_limit_reached),
                style = TextStyleBuilder()
                    .withFontWeight(FontWeight.Normal)
                    .withFontSize(12.sp)
                    .withColor(ColorPalette.White)
                    .toSpanStyle(),
            )

            // The Row centres the arrow vertically beside the text, and iconSpacing separates the
            // two.
            Image(
                painter = painterResource(R.drawable.ic_right_arrow_wh),
                contentDescription = "",
                modifier = Modifier.padding(start = AppDimens.iconSpacing)
            )
        }
    }
}
