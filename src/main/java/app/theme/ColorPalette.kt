/*
 * Gathers the app's fixed Compose colors in one singleton that widgets read by name, so editing
 * one literal recolors every user of that name. Many names repeat a literal instead of referring
 * to each other, so changing one value does not move its twins.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ColorPalette {

    /**
     * Hex literals above Int range are Long and go to Color(Long), which reads their low 32 bits
     * as ARGB; Surface repeats this value.
     */
    val Background=Color(0xFFF2F2F2)
    val Surface=Color(0xFFF2F2F2)
    val Black=Color(0xFF000000)
    val Shadow=Color(0xFF0F000000)
    val Primary=Color(0xFF0055DD)
    val Secondary=Color(0xFF4979C5)
    val Accent=Color(0xFF4990FF)
    val OnPrimary=Color(0xFF001A44)
    val Outline=Color(0xFFC8D4D9)
    val BackgroundWhite=Color(0xFFFAFBFC)
    val OnSurfaceVariant=Color(0xFF69767B)
    val Divider=Color(0xFFC3CCD2)
    val HelperColor=Color(0xFFF5F7FA)
    val Surface2=Color(0xFFE6EDF0)
    val BackgroundShadow=Color(0xFFC8D4D9)
    val Background2=Color(0xFFA1B5BD)
    val OnSurface=Color(0xFF4C4C4C)
    val Onsecondary=Color(0xFF69767B)
    val TertiaryViolet=Color(0xFF69767B)
    val Green81=Color(0xFF04BFA5)
    val Warning=Color(0xFFFF8A00)
    val Orange80=Color(0xFFFFF7EE)
    val OnBackground=Color(0xFF000000)
    val BackgroundTransparentLight=Color(0xFF80000000)
    val White=Color(0xFFFFFFFF)
    val LightGray=Color(0xFFDDDDDD)
    val Success=Color(0xFF49B76F)
    val Error=Color(0xFFF2555E)
    val Red=Color(0xFF0000)
    val TertiaryGradient=Color(0xFFE669767B)
    val ColorProductCard=Color(0xFFFEF1F2)
    val ColorProductCardMode=Color(0xFFF0F9F3)
    val BackgroundFixBack=Color(0xFF04BFA5)
    val TertiroundfixBack=Color(0xFFF0F9F3)
    val ColorProductCardMode2=Color(0xFFA1F5F7FA)
    val SurfaceLight=Color(0xFFF5F8FE)
    /**
     * This literal fits in Int, so it takes the Color(Int) overload, and its leading byte 0x1A is
     * the alpha.
     */
    val Scrim=Color(0x1A000000)
    /**
     * Blends over Surface when the object initializes, so Surface must stay declared above this
     * line.
     */
    val ColorProductCardMode3= Color(0xFFE.toInt()).compositeOver(Surface)

    // Names read by the list, status and button widgets; each repeats a literal from above.
    val textPrimary=Color(0xFF000000)
    val titleColor=Color(0xFF000000)
    val cardBackground=Color(0xFFFFFFFF)
    val ItemBackground=Color(0xFFFFFFFF)
    /**
     * Renames the getter of divider, which would otherwise clash on the JVM with the getDivider
     * generated for Divider.
     */
    @get:JvmName("getDividerLower")
    val divider=Color(0xFFC3CCD2)
    val DividerColor=Color(0xFFC3CCD2)
    val Line=Color(0xFFC8D4D9)
    val statusPending=Color(0xFFFF8A00)
    val statusVerified=Color(0xFF49B76F)
    val statusUnverified=Color(0xFFF2555E)
    val ErrorText=Color(0xFFF2555E)
    val DisabledButton=Color(0xFFC8D4D9)
    val SelectedBorder=Color(0xFF0055DD)
    val SelectedText=Color(0xFF0055DD)
    val MenuItemBackground=Color(0xFFFFFFFF)
    /**
     * Black at 10% alpha, the same literal as Scrim.
     */
    val Ripple=Color(0x1A000000)

}
