/*
 * Bundles 25 text sizes, view1x through view25x equal to 1 to 25 sp, as a class whose instances
 * all carry identical values. equals, hashCode and toString are written by hand over all 25 fields
 * in the same order, so any two instances compare equal and hash alike.
 * FontSizeDefaults.LocalFontSize builds one as its default, which lets composables read these
 * sizes from the composition. Adding a size means updating all three methods, or equal-looking
 * instances may differ in hash or text.
 */
package app.theme

import androidx.compose.ui.unit.sp

class FontSize {

            /**
             * Each field is set per instance from a constant, so nothing can make two FontSize
             * objects hold different sizes.
             */
            val view1x=1.sp
            val view2x=2.sp
            val view3x=3.sp
            val view4x=4.sp
            val view5x=5.sp
            val view6x=6.sp
            val view7x=7.sp
            val view8x=8.sp
            val view9x=9.sp

            val view10x=10.sp
            val view11x=11.sp
            val view12x=12.sp
            val view13x=13.sp
            val view14x=14.sp
            val view15x=15.sp
            val view16x=16.sp
            val view17x=17.sp
            val view18x=18.sp
            val view19x=19.sp

            val view20x=20.sp
            val view21x=21.sp
            val view22x=22.sp
            val view23x=23.sp
            val view24x=24.sp
            val view25x=25.sp

    /**
     * Checks identity, then type, then each field in turn, returning false at the first TextUnit
     * mismatch; TextUnit equality compares both number and unit, so 14.sp would not equal 14.em.
     */
    override fun equals(other: Any?): Boolean {
        if(this===other) return true
        if(other !is FontSize)return false

        // Sizes are checked smallest first; the order does not change the result, only how soon a
        // mismatch stops the scan.
        if(!view1x.equals(other.view1x) )return false

        if(!view2x.equals(other.view2x) )return false

        if(!view3x.equals(other.view3x) )return false

        if(!view4x.equals(other.view4x) )return false

        if(!view5x.equals(other.view5x) )return false

        if(!view6x.equals(other.view6x) )return false

        if(!view7x.equals(other.view7x) )return false

        if(!view8x.equals(other.view8x) )return false

        if(!view9x.equals(other.view9x) )return false

        if(!view10x.equals(other.view10x) )return false

        if(!view11x.equals(other.view11x) )return false

        if(!view12x.equals(other.view12x) )return false

        if(!view13x.equals(other.view13x) )return false

        if(!view14x.equals(other.view14x) )return false

        if(!view15x.equals(other.view15x) )return false

        if(!view16x.equals(other.view16x) )return false

        if(!view17x.equals(other.view17x) )return false

        if(!view18x.equals(other.view18x) )return false

        if(!view19x.equals(other.view19x) )return false

        if(!view20x.equals(other.view20x) )return false

        if(!view21x.equals(other.view21x) )return false

        if(!view22x.equals(other.view22x) )return false

        if(!view23x.equals(other.view23x) )return false

        if(!view24x.equals(other.view24x) )return false

        if(!view25x.equals(other.view25x) )return false

        // Reached only when all 25 fields matched.
        return true



    }

    /**
     * Folds the fields with the multiplier 31, e.g. after two steps result is 31 * hash(1.sp) +
     * hash(2.sp); Int overflow wraps silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = view1x.hashCode()
        result=31*result+view2x.hashCode()
        result=31*result+view3x.hashCode()
        result=31*result+view4x.hashCode()
        result=31* result+view5x.hashCode()
        result=31* result+view6x.hashCode()
        result=31* result+view7x.hashCode()
        result=31* result+view8x.hashCode()
        result=31* result+view9x.hashCode()
        result=31* result+view10x.hashCode()
        result=31* result+view11x.hashCode()
        result=31* result+view12x.hashCode()
        result=31* result+view13x.hashCode()
        result=31* result+view14x.hashCode()
        result=31* result+view15x.hashCode()
        result=31* result+view16x.hashCode()
        result=31* result+view17x.hashCode()
        result=31* result+view18x.hashCode()
        result=31* result+view19x.hashCode()
        result=31* result+view20x.hashCode()
        result=31* result+view21x.hashCode()
        result=31* result+view22x.hashCode()
        result=31* result+view23x.hashCode()
        result=31* result+view24x.hashCode()
        result=31* result+view25x.hashCode()
        return result
    }
    /**
     * Builds text of the form FontSize(view_1x=..., ..., view_25x=...) with each size's own text;
     * the labels carry an underscore that the property names lack.
     */
    override fun toString(): String =buildString {
        append("FontSize(view_1x=")
        append(view1x).append(", view_2x=")
        append(view2x).append(", view_3x=")
        append(view3x).append(", view_4x=")
        append(view4x).append(", view_5x=")
        append(view5x).append(", view_6x=")
        append(view6x).append(", view_7x=")
        append(view7x).append(", view_8x=")
        append(view8x).append(", view_9x=")
        append(view9x).append(", view_10x=")
        append(view10x).append(", view_11x=")
        append(view11x).append(", view_12x=")
        append(view12x).append(", view_13x=")
        append(view13x).append(", view_14x=")
        append(view14x).append(", view_15x=")
        append(view15x).append(", view_16x=")
        append(view16x).append(", view_17x=")
        append(view17x).append(", view_18x=")
        append(view18x).append(", view_19x=")
        append(view19x).append(", view_20x=")
        append(view20x).append(", view_21x=")
        append(view21x).append(", view_22x=")
        append(view22x).append(", view_23x=")
        append(view23x).append(", view_24x=")
        append(view24x).append(", view_25x=")
        // The last value is followed by the closing parenthesis instead of a separator.
        append(view25x.toString())
        append(')')
    }
}
