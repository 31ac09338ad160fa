package app.theme

import androidx.compose.ui.unit.dp

/**
 * Shared dp sizes of the screens. Several names hold the same value, such as padding and
 * horizontalPadding, so editing one does not change the other. sectionSize, ExtraLarge and Huge
 * are plain numbers that callers turn into dp themselves. A name that differs from another only in
 * the case of its first letter gets its own JVM getter name, so the two getters do not clash.
 */
object AppDimens {

    /**
     * The set AppTheme provides through LocalPalette: this object itself, the same value
     * LocalPalette falls back to.
     */
    val Default: AppDimens get() = this

    // ── General spacing ──────────────────────────────────────────────────────
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val spacing = 8.dp
    val padding = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
    val Horizontal = 16.dp
    val Vertical = 8.dp
    val defaultSpacing = 16.dp
    val mediumSpacing = 12.dp
    val topSpacing = 8.dp
    val bottomSpacing = 16.dp
    val sectionSpacing = 16.dp
    val iconSpacing = 8.dp
    val endPadding = 8.dp
    val StartPadding = 8.dp
    @get:JvmName("getVerticalPaddingUpper")
    val VerticalPadding = 12.dp
    val ContentPadding = 16.dp
    val ItemSpacing = 8.dp
    val ExtraLarge = 16
    val Huge = 24

    // ── Screens, cards and dialogs ───────────────────────────────────────────
    val screenPadding = 16.dp
    @get:JvmName("getScreenPaddingUpper")
    val ScreenPadding = 16.dp
    /**
     * Two screenPadding margins and the gap between two columns: 16 + 16 + 16.
     */
    val horizontalInsets = 48.dp
    val cardPadding = 16.dp
    val cardVerticalPadding = 12.dp
    val cardHeight = 32.dp
    val cardCornerRadius = 8.dp
    val cornerRadius = 8.dp
    @get:JvmName("getCornerRadiusUpper")
    val CornerRadius = 8.dp
    val cornerRadiusMD = 16.dp
    val dialogPadding = 24.dp
    val iconTopPadding = 24.dp
    val iconSize = 24.dp
    val minHeight = 48.dp
    val buttonSpacing = 24.dp
    @get:JvmName("getButtonSpacingUpper")
    val ButtonSpacing = 24.dp

    // ── List items ───────────────────────────────────────────────────────────
    val itemHorizontalPadding = 16.dp
    val statusTopMargin = 4.dp
    val statusIconSpacing = 4.dp
    val chevronStartPadding = 8.dp
    val sectionDividerHeight = 8.dp

    // ── Placeholders ─────────────────────────────────────────────────────────
    val boxWidth = 100.dp
    val boxHeight = 16.dp
    val sectionSize = 100f
    val sectionExtent = 16.dp

    // ── Buttons ──────────────────────────────────────────────────────────────
    val ButtonHorizontalPadding = 16.dp
    val ButtonVerticalPadding = 8.dp
    val ButtonWidth = 328.dp
    val ButtonHeight = 48.dp
    val ButtonTextPadding = 8.dp

    // ── Dividers ─────────────────────────────────────────────────────────────
    val DividerWidth = 40.dp
    val DividerThickness = 4.dp
    val DividerTopPadding = 8.dp
}
