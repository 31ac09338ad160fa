package app.theme

import m0.r_2
import o0.k0_2

/**
 * These 25 constants use the same inputs, 1 through 25, as FontSize's view1x through view25x. Keep
 * both lists in step.
 */
object FontSizeDefaults{
    val DefaultFontSize=r_2.s(1)
    val DefaultFontSize2=r_2.s(2)
    val DefaultFontSize3=r_2.s(3)
    val DefaultFontSize4=r_2.s(4)
    val DefaultFontSize5=r_2.s(5)
    val DefaultFontSize6=r_2.s(6)
    val DefaultFontSize7=r_2.s(7)
    val DefaultFontSize8=r_2.s(8)

    val DefaultFontSize9=r_2.s(9)
    val DefaultFontSize10=r_2.s(10)

    val DefaultFontSize11=r_2.s(11)
    val DefaultFontSize12=r_2.s(12)
    val DefaultFontSize13=r_2.s(13)
    val DefaultFontSize14=r_2.s(14)
    val DefaultFontSize15=r_2.s(15)
    val DefaultFontSize16=r_2.s(16)
    val DefaultFontSize17=r_2.s(17)
    val DefaultFontSize18=r_2.s(18)
    val DefaultFontSize19=r_2.s(19)

    val DefaultFontSize20=r_2.s(20)
    val DefaultFontSize21=r_2.s(21)
    val DefaultFontSize22=r_2.s(22)
    val DefaultFontSize23=r_2.s(23)
    val DefaultFontSize24=r_2.s(24)

    val DefaultFontSize25=r_2.s(25)
    /**
     * The default is built from a FontSize created with its standard sizes.
     */
    val LocalFontSize= k0_2.b { FontSize() }
}
