/*
 * Holds the app's fixed colors as Compose Color values built from 0xAARRGGBB numbers. All are
 * fully opaque except Transparent and Shadow. Several entries share a value, so changing one
 * leaves its twins unchanged.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val Green = Color(0xFF001A44)
    val Teal = Color(0xFF69767B)
    /**
     * Teal2, Outline and bodyLight all repeat Teal's value.
     */
    val Teal2 = Color(0xFF69767B)

    val Blue = Color(0xFFF5F7FA)
    val Amber = Color(0xFFD6F2DC)
    val Yellow = Color(0xFF009F23)
    val Orange = Color(0xFFFEE1E3)
    val Peach = Color(0xFFF2555E)

    val Black = Color(0xFFFFE8CD)
    val Grey = Color(0xFFFF8A00)
    val Slate = Color(0xFFE6EDF0)

    // ── Base ──────────────────────────────────────────────────────────────────
    val Transparent = Color(0)
    /**
     * Opaque black, used by AppTypography's standalone bold and heavy styles as their text color.
     */
    val Pure = Color(0xFF000000)

    // ── Shadow ────────────────────────────────────────────────────────────────
    val Shadow = Color(0x1AFF8A00)   // #FF8A00 at 10% alpha

    // ── Surfaces and text ─────────────────────────────────────────────────────
    val Background = Color(0xFFF2F2F2)
    /**
     * Shares opaque white with MenuBackground.
     */
    val cardBackground = Color(0xFFFFFFFF)
    val Outline = Color(0xFF69767B)
    val Accent = Color(0xFF4990FF)
    val DividerColor = Color(0xFFE6EDF0)   // same value as Slate

    // ── Menu ──────────────────────────────────────────────────────────────────
    val MenuBackground = Color(0xFFFFFFFF)
    /**
     * Has the same value as Pure.
     */
    val MenuText = Color(0xFF000000)

    // ── Home lists ────────────────────────────────────────────────────────────
    val bodyLight = Color(0xFF69767B)     // same value as Teal
    val biddingFilter = Color(0xFFE6EDF0) // same value as Slate
}
