/*
 * Lays out one full-width row: a title on the left, a right-aligned description on one line, and a
 * tappable icon at the end that runs onClick. The width is split by weights 0.4, 0.1, 0.4 and 0.1
 * across the title, spacer, description and icon. Each child's share therefore stays fixed
 * whatever the text length.
 */
package app.collection.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import navigation.ComposeHelpers.onClickModifier as appClickable
import app.ui3.TextStyleBuilder

@Composable
fun StoreInfoCard(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    desc: String,
    onClick: () -> Unit,
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title has no maxLines, so a long title wraps inside its 40% share and does not push
        // the other children aside.
        Text(
            text = title,
            modifier = Modifier.weight(0.4f),
            style = TextStyleBuilder()
                .withFontWeight(FontWeight.Normal)
                .withFontSize(14.sp)
                .withColor(ColorPalette.Primary)
                .withLetterSpacing(0.16.sp)
                .toSpanStyle(),
        )

        // This gap takes a tenth of the row width between the title and the description.
        Spacer(modifier = Modifier.weight(0.1f))

        // The description is cut to one line with an ellipsis. The end padding keeps it off the
        // icon while staying inside its own weighted slot.
        Text(
            text = desc,
            modifier = Modifier
                .weight(0.4f)
                .padding(end = AppDimens.endPadding),
            textAlign = TextAlign.Right,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyleBuilder()
                .withInterRegular()
                .withFontWeight(FontWeight.Normal)
                .withFontSize(14.sp)
                .withColor(ColorPalette.Secondary)
                .withLetterSpacing(0.16.sp)
                .toSpanStyle(),
        )
        // Only the icon takes clicks; the row itself has no tap handler. The icon parameter is a
        // drawable resource id.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .weight(0.1f)
                .appClickable { onClick() },
        )
    }
}
