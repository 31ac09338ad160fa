/*
 * Draws the heading row above an order's item list, with ITEM, MIQDAAR and TOTAL labels spread
 * across the padded full width.
 */
package app.orderdetails.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.home.TextLabel
import app.theme.ColorPalette
import app.fontsize.LocalSpacing

@Composable
fun OrderTotals() {
    Row(
        modifier = Modifier
            .padding(LocalSpacing.current.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 3, 2 and 1 split the width in sixths: ITEM gets half, MIQDAAR a third, TOTAL a
        // sixth.
        TextLabel(modifier = Modifier.weight(3f), textAlign = TextAlign.Left, text = "ITEM")
        TextLabel(modifier = Modifier.weight(2f), textAlign = TextAlign.End, text = "MIQDAAR")
        // Only this label sets a color, black, while the other two keep TextLabel's default.
        TextLabel(
            modifier = Modifier.weight(1f), textAlign = TextAlign.End, text = "TOTAL", color = ColorPalette.Black
        )
    }
}
