package app.fontsize

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and placeholder sizes shared by the home and order screens. Several names hold the same
 * value, such as medium and spacingMedium, so editing one does not change the other.
 */
data class Spacing(
    // ── Scale ────────────────────────────────────────────────────────────────
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val normal: Dp = 12.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val spacingXSmall: Dp = 4.dp,
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,

    // ── Screens and cards ────────────────────────────────────────────────────
    val screenPadding: Dp = 16.dp,
    val listPadding: Dp = 16.dp,
    val padding: Dp = 16.dp,
    val iconPadding: Dp = 8.dp,
    val cornerRadius: Dp = 8.dp,
    val cardRadius: Dp = 8.dp,
    val thinBorder: Dp = 1.dp,
    val thickBorder: Dp = 2.dp,

    // ── List items ───────────────────────────────────────────────────────────
    val itemPadding: Dp = 16.dp,
    val contentPadding: Dp = 8.dp,
    val itemSpacing: Dp = 16.dp,
    val divider: Dp = 8.dp,
    val dividerSpacing: Dp = 8.dp,
    val dividerThickness: Dp = 1.dp,

    // ── Placeholder boxes shown while content loads ──────────────────────────
    val itemSize: Dp = 150.dp,
    val titleSize: Dp = 200.dp,
    val headerSize: Dp = 120.dp,
    val sizeSmall: Dp = 16.dp,
    val sizeMedium: Dp = 60.dp,
    val sizeLarge: Dp = 80.dp,
    val sizeXLarge: Dp = 120.dp,
    val placeholderIconWidth: Dp = 40.dp,
    val placeholderIconHeight: Dp = 40.dp,
    val placeholderTitleWidth: Dp = 120.dp,
    val placeholderTitleHeight: Dp = 16.dp,
    val placeholderTrailingWidth: Dp = 60.dp,
    val placeholderGap: Dp = 8.dp,
    val placeholderDividerSpacing: Dp = 12.dp,
)

/**
 * The default is a Spacing created with its standard sizes; AppTheme provides a fresh one.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }

/**
 * Must be called from a composable. Returns whatever LocalSpacing holds at that point.
 */
@Composable
@ReadOnlyComposable
fun currentSpacing(): Spacing = LocalSpacing.current

/**
 * The same value as currentSpacing(), read as a property.
 */
val currentSpacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

/**
 * The same value as currentSpacing(), read as a property.
 */
val spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

/**
 * An empty square of the given size, so it leaves the same gap inside a Row or a Column.
 */
@Composable
fun Spacer(size: Dp) {
    androidx.compose.foundation.layout.Spacer(Modifier.size(size))
}
