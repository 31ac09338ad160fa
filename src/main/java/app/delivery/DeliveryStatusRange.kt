/*
 * Maps an order status string to a pair of theme colors by exact comparison with the type strings
 * of OrderStatus values.
 */
package app.delivery

import androidx.compose.ui.graphics.Color
import app.model2.OrderStatus
import app.theme2.ColorPalette.Amber
import app.theme2.ColorPalette.Black
import app.theme2.ColorPalette.Grey
import app.theme2.ColorPalette.Orange
import app.theme2.ColorPalette.Peach
import app.theme2.ColorPalette.Yellow

// Picks the pair of colors used to show an order status.
fun String.statusRange(): Pair<Color, Color> {
    val isPartialOrDelivered =
        this == OrderStatus.PartiallyDelivered.type ||
                this == OrderStatus.FullyDelivered.type
    val isCancelledOrReturned =
        this == OrderStatus.Cancelled.type || this == OrderStatus.FullyReturned.type
    // The delivered check runs first, so it wins over the cancelled check. Any other string,
    // including an empty, unknown or differently cased one, gets Peach and Orange.
    return if (isPartialOrDelivered) {
        Pair(Black, Amber)
    } else if (isCancelledOrReturned) {
        Pair(Grey, Yellow)
    } else {
        Pair(Peach, Orange)
    }
}
