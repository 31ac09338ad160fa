/*
 * Shows body text in the light Inter font in bodyLight color, inset by spacingSmall at the start
 * and top.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fontsize.bodyTextSize
import app.fontsize.currentSpacing
import app.theme2.AppFonts
import app.theme2.ColorPalette.bodyLight

@Composable
fun TextStyled(text: String) {
    // No maxLines is set, so long text wraps. Letter spacing is passed to Text directly as 2.sp,
    // and that parameter overrides the style's.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = currentSpacing().spacingSmall,
            top = currentSpacing().spacingSmall,
        ),
        letterSpacing = 2.sp,
        style = TextStyle(
            color = bodyLight,
            fontSize = bodyTextSize,
            fontWeight = FontWeight.Light,
            fontFamily = AppFonts.InterFontFamily,
        )
    )

}
