/*
 * Draws text centred in a clipped, rounded box with a coloured border and background. The padding
 * argument sets the corner radius for both the clip and the border, while offsetX and offsetY set
 * the text's inner padding.
 */
package app.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.LocalDimens

/**
 * textColor only colours the border, whose width is shadowRadius dp; the text's own colour comes
 * from textStyle.
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String = "",
    padding: Float = LocalDimens.current.Medium,
    textStyle: TextStyle,
    textColor: Color = ColorPalette.OnPrimary,
    backgroundColor: Color = ColorPalette.White,
    shadowRadius: Float = 1.0f,
    offsetX: Float = LocalDimens.current.Medium,
    offsetY: Float = LocalDimens.current.Medium
) {
    // Rounded box outlined with the text colour
    Box (
        modifier = modifier
            .clip(RoundedCornerShape(padding.dp))
            .border(BorderStroke(shadowRadius.dp, SolidColor(textColor)), RoundedCornerShape(padding.dp))
            .background(color = backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment for this child, so the text stays
        // centred.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = offsetX.dp, vertical = offsetY.dp),
            style = textStyle,
        )
    }
}
