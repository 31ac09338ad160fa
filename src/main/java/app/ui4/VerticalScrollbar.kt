package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

/**
 * Draws a thin bar at the end edge of a lazy list, over its content, whose length and position
 * follow the share of items in view: 5 of 20 items in view gives a bar a quarter of the height.
 * When every item is in view no bar is drawn.
 */
fun Modifier.verticalScrollbar(state: LazyListState): Modifier = drawWithContent {
    drawContent()
    val total = state.layoutInfo.totalItemsCount
    val visible = state.layoutInfo.visibleItemsInfo.size
    if (total == 0 || visible >= total) return@drawWithContent
    val width = 4.dp.toPx()
    val barHeight = size.height * visible / total
    val barTop = size.height * state.firstVisibleItemIndex / total
    drawRoundRect(
        color = ColorPalette.Background2,
        topLeft = Offset(size.width - width, barTop),
        size = Size(width, barHeight),
        cornerRadius = CornerRadius(width / 2, width / 2)
    )
}
