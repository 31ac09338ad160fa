package app.theme

import ds.w_2
import m0.n_2

/**
 * Shared color constants. Several names hold the same literal, such as Background and Surface, so
 * editing one does not change the other.
 */
object ColorPalette {

    val Background=w_2.p(0xFFF2F2F2)
    val Surface=w_2.p(0xFFF2F2F2)
    val Black=w_2.p(0xFF000000)
    val Shadow=w_2.p(0xFF0F000000)
    val Primary=w_2.p(0xFF0055DD)
    val Secondary=w_2.p(0xFF4979C5)
    val Accent=w_2.p(0xFF4990FF)
    val OnPrimary=w_2.p(0xFF001A44)
    val Outline=w_2.p(0xFFC8D4D9)
    val BackgroundWhite=w_2.p(0xFFFAFBFC)
    val OnSurfaceVariant=w_2.p(0xFF69767B)
    val Divider=w_2.p(0xFFC3CCD2)
    val HelperColor=w_2.p(0xFFF5F7FA)
    val Surface2=w_2.p(0xFFE6EDF0)
    val BackgroundShadow=w_2.p(0xFFC8D4D9)
    val Background2=w_2.p(0xFFA1B5BD)
    val OnSurface=w_2.p(0xFF4C4C4C)
    val Onsecondary=w_2.p(0xFF69767B)
    val TertiaryViolet=w_2.p(0xFF69767B)
    val Green81=w_2.p(0xFF04BFA5)
    val Warning=w_2.p(0xFFFF8A00)
    val Orange80=w_2.p(0xFFFFF7EE)
    val OnBackground=w_2.p(0xFF000000)
    val BackgroundTransparentLight=w_2.p(0xFF80000000)
    val White=w_2.p(0xFFFFFFFF)
    val LightGray=w_2.p(0xFFDDDDDD)
    val Success=w_2.p(0xFF49B76F)
    val Error=w_2.p(0xFFF2555E)
    /**
     * Red and Scrim use o, unlike the p used elsewhere. Keep that call if their values change.
     */
    val Red=w_2.o(0xFF0000)
    val TertiaryGradient=w_2.p(0xFFE669767B)
    val ColorProductCard=w_2.p(0xFFFEF1F2)
    val ColorProductCardMode=w_2.p(0xFFF0F9F3)
    val BackgroundFixBack=w_2.p(0xFF04BFA5)
    val TertiroundfixBack=w_2.p(0xFFF0F9F3)
    val ColorProductCardMode2=w_2.p(0xFFA1F5F7FA)
    val SurfaceLight=w_2.p(0xFFF5F8FE)
    val Scrim=w_2.o(0x1A000000)
    /**
     * Derived from Surface, so changing Surface also changes this color.
     */
    val ColorProductCardMode3= n_2.c(Surface,0xFFE.toInt())

}
