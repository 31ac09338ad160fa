package theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the order history card and the empty-order screen.
 */
data class Dimensions(
    val padding: Dp = 16.dp,
    val spacing: Dp = 16.dp,
    val cornerRadius: Dp = 8.dp,
    val borderWidth: Dp = 1.dp,
    val elevation: Dp = 0.dp,
)

val LocalDimensions = staticCompositionLocalOf { Dimensions() }

/**
 * Must be called from a composable. Returns whatever LocalDimensions holds at that point.
 */
@Composable
@ReadOnlyComposable
fun dimensions(): Dimensions = LocalDimensions.current

/**
 * Empty vertical gap of the given height.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
