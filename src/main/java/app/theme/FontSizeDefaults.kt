/*
 * Lists the 1 to 25 sp sizes again as named constants, adds a Default size and offers a
 * composition local for FontSize.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.sp

object FontSizeDefaults{
    val DefaultFontSize=1.sp
    val DefaultFontSize2=2.sp
    val DefaultFontSize3=3.sp
    val DefaultFontSize4=4.sp
    val DefaultFontSize5=5.sp
    val DefaultFontSize6=6.sp
    val DefaultFontSize7=7.sp
    val DefaultFontSize8=8.sp

    val DefaultFontSize9=9.sp
    val DefaultFontSize10=10.sp

    val DefaultFontSize11=11.sp
    val DefaultFontSize12=12.sp
    val DefaultFontSize13=13.sp
    val DefaultFontSize14=14.sp
    val DefaultFontSize15=15.sp
    val DefaultFontSize16=16.sp
    val DefaultFontSize17=17.sp
    val DefaultFontSize18=18.sp
    val DefaultFontSize19=19.sp

    val DefaultFontSize20=20.sp
    val DefaultFontSize21=21.sp
    val DefaultFontSize22=22.sp
    val DefaultFontSize23=23.sp
    val DefaultFontSize24=24.sp

    val DefaultFontSize25=25.sp
    /**
     * The size text styles use when they name no other; the same input as DefaultFontSize14.
     */
    val Default=14.sp
    /**
     * Static local: with no provider, reads get a fresh FontSize(); replacing a provided value
     * recomposes the whole provided subtree rather than only its readers.
     */
    val LocalFontSize= staticCompositionLocalOf { FontSize() }
}
