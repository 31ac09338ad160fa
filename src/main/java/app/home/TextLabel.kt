/*
 * Renders a single-line label in the light Inter font, using the shared label size and letter
 * spacing. The color defaults to bodyLight. The caller chooses placement and alignment.
 */
package app.home

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.fontsize.labelLetterSpacing
import app.fontsize.labelTextSize
import app.theme2.AppFonts
import app.theme2.ColorPalette.bodyLight

@Composable
fun TextLabel(
    modifier: Modifier,
    textAlign: TextAlign,
    text: String,
    color: Color = bodyLight,
) {

    // With maxLines = 1 and Ellipsis, long text never wraps, and only the width given by the
    // caller's modifier decides where it is cut.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontSize = labelTextSize,
            fontWeight = FontWeight.Light,
            fontFamily = AppFonts.InterFontFamily,
            letterSpacing = labelLetterSpacing,
        )
    )

}
