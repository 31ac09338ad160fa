package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Sizes of the lock, order and wallet screens. Medium and Large are plain numbers for callers
 * that take Float sizes; the others are dp.
 */
object Dimens {
    val screenPadding = 16.dp
    val buttonPadding = 16.dp
    val iconSpacing = 8.dp
    val textSpacing = 12.dp
    val contentPadding = 16.dp
    val itemSpacing = 8.dp
    val Medium = 8f
    val Large = 16f
}

val LocalDimens = staticCompositionLocalOf { Dimens }

/**
 * Must be called from a composable. Returns whatever LocalDimens holds at that point.
 */
val dimens: Dimens
    @Composable
    @ReadOnlyComposable
    get() = LocalDimens.current
