/*
 * Draws a tappable rounded chip with a bold label on the surface color, and switches its border
 * and text color to the selected style when checked. A tap passes the chip's own text to onClick,
 * so one handler can serve a row of chips and tell them apart by label.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.fontsize.currentSpacing
import app.theme.ColorPalette

@Composable
fun ChipButton(modifier: Modifier = Modifier, text: String = "", cornerRadius: Dp = currentSpacing.normal, textStyle: TextStyle = MaterialTheme.typography.subtitle2, checked: Boolean = false, position: Int = 0, onClick: (buttonText: String) -> Unit) {
    // Modifier order matters: the first padding lies outside the clip and acts as the gap between
    // chips, clickable follows clip so its ripple keeps the rounded shape, and the last padding
    // falls inside the tap area. When unchecked, the thin border is drawn in the background color,
    // so it does not show.
    Box(modifier = modifier.padding(horizontal = currentSpacing.small).clip(RoundedCornerShape(cornerRadius)).background(ColorPalette.Surface)
        .border(BorderStroke(if (checked) currentSpacing.thickBorder else currentSpacing.thinBorder, SolidColor(if (checked) ColorPalette.SelectedBorder else ColorPalette.Surface)), RoundedCornerShape(cornerRadius))
        .clickable { onClick(text) }
        .padding(horizontal = currentSpacing.normal, vertical = currentSpacing.small)
    ) {
        Text(modifier = Modifier.align(Alignment.Center).padding(vertical = currentSpacing.small), style = textStyle.copy(fontWeight = FontWeight.Bold), color = if (checked) ColorPalette.SelectedText else Color.Black,
            text = text
        )
    }

}
