/*
 * Draws a full-width, 88dp-tall card with square corners and a black background. Inside it sits
 * one padded TextButton, and taps on that button go to onClick.
 */
package app.collection.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.widgets.TextButton
import app.theme.AppDimens
import app.theme.ColorPalette

@Composable
fun StoreTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // A zero percent corner radius gives square corners.
    val shp = RoundedCornerShape(0)
    // The elevation reuses the horizontal padding dimension. The enabled flag is not passed to
    // TextButton. It only picks the button colour: secondary when true, white when false.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp)
            .background(ColorPalette.Black),
        shape = shp,
        elevation = AppDimens.horizontalPadding,
        content = {
            val btnColor: Color = if (enabled) ColorPalette.Secondary else ColorPalette.White
            TextButton(
                modifier = Modifier.padding(
                    horizontal = AppDimens.horizontalPadding,
                    vertical = AppDimens.verticalPadding,
                ),
                color = btnColor,
                text = text,
                onClick = { onClick() },
            )

        },
    )
}
