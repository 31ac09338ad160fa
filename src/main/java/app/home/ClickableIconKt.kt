package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import colors.BorderColor
import shapes.Corners
import theme.dimensions

/**
 * Creates a clickable bordered card showing the order history entry.
 * Triggers the provided `onClick` callback when clicked.
 *
 * @param onClick The callback to be triggered when the card is clicked.
 */
@Composable
fun clickableIcon(onClick: () -> Unit) {
    // Padding is applied before clickable, so the padded margin around the card does not respond
    // to clicks. There is no bottom padding, so the next element sits directly below the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensions().padding, end = dimensions().padding, top = dimensions().padding)
            .clickable { onClick() },
        shape = RoundedCornerShape(Corners.cardRadius),
        elevation = dimensions().elevation,
        border = BorderStroke(dimensions().borderWidth, BorderColor),
        content = orderHistoryTab
    )
}
