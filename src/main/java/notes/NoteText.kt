/*
 * A single composable draws a line of text under a heading. Its style starts from
 * TextStyleBuilder's defaults and overrides only weight, size and colour.
 */
package notes

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui3.TextStyleBuilder

/**
 * Secondary line under a heading: 12sp grey, 4dp below it.
 */
@Composable
fun NoteText(text: String) {
    // Padding is set on top only, so the side and bottom spacing come from the caller's layout.
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        style = TextStyleBuilder().withDefaults().fontWeight(FontWeight.Normal).fontSize(12.sp)
            .color(ColorPalette.OnSurfaceVariant).build()
    )
}
