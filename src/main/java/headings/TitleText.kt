/*
 * Renders text in a style built from the shared TextStyleBuilder defaults, with weight, size and
 * colour overridden.
 */
package headings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder

/**
 * Card heading: 16sp semi-bold black.
 */
@Composable
fun TitleText(text: String) {
    // Takes no modifier; the parent decides placement.
    Text(
        text = text,
        style = TextStyleBuilder().withDefaults().fontWeight(FontWeight.SemiBold).fontSize(16.sp)
            .color(ColorPalette.Black).build()
    )
}
