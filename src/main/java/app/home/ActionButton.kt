/*
 * Clickable rounded card that shows the shared header content and calls onClick when tapped; the
 * card takes the current spacing padding on three sides and none below.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.fontsize.currentSpacing

@Composable
internal fun ActionButton(
    onClick: () -> Unit,
) {
    val spacing = currentSpacing
    // Padding comes before clickable, so the padded margin stays outside the tap area.
    val modifier = Modifier.padding(
        start = spacing.padding,
        top = spacing.padding,
        end = spacing.padding,
        bottom = 0.dp,
    ).clickable { onClick() }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        content = headerContent,
    )
}
