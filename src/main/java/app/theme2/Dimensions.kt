package app.theme2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the overflow menu: where the dropdown opens relative to its anchor and the gap after
 * each item's icon.
 */
data class Dimensions(
    val menuOffsetX: Dp = 0.dp,
    val menuOffsetY: Dp = 8.dp,
    val semiLarge: Dp = 12.dp,
)

val LocalDimensions = staticCompositionLocalOf { Dimensions() }
