package app.theme

import a2.j_2
import m0.r_2
import o2.k_2

/**
 * Holds 25 sizes, view1x through view25x, built from 1 through 25. equals, hashCode and toString
 * are written by hand, so any new field must be added to all three or equality and logging drift
 * apart.
 */
class FontSize {

            val view1x=r_2.s(1)
            val view2x=r_2.s(2)
            val view3x=r_2.s(3)
            val view4x=r_2.s(4)
            val view5x=r_2.s(5)
            val view6x=r_2.s(6)
            val view7x=r_2.s(7)
            val view8x=r_2.s(8)
            val view9x=r_2.s(9)

            val view10x=r_2.s(10)
            val view11x=r_2.s(11)
            val view12x=r_2.s(12)
            val view13x=r_2.s(13)
            val view14x=r_2.s(14)
            val view15x=r_2.s(15)
            val view16x=r_2.s(16)
            val view17x=r_2.s(17)
            val view18x=r_2.s(18)
            val view19x=r_2.s(19)

            val view20x=r_2.s(20)
            val view21x=r_2.s(21)
            val view22x=r_2.s(22)
            val view23x=r_2.s(23)
            val view24x=r_2.s(24)
            val view25x=r_2.s(25)

    /**
     * Equal only when every one of the 25 fields matches; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if(this===other) return true
        if(other !is FontSize)return false

        if(!k_2.a(view1x,other.view1x) )return false

        if(!k_2.a(view2x,other.view2x) )return false

        if(!k_2.a(view3x,other.view3x) )return false

        if(!k_2.a(view4x,other.view4x) )return false

        if(!k_2.a(view5x,other.view5x) )return false

        if(!k_2.a(view6x,other.view6x) )return false

        if(!k_2.a(view7x,other.view7x) )return false

        if(!k_2.a(view8x,other.view8x) )return false

        if(!k_2.a(view9x,other.view9x) )return false

        if(!k_2.a(view10x,other.view10x) )return false

        if(!k_2.a(view11x,other.view11x) )return false

        if(!k_2.a(view12x,other.view12x) )return false

        if(!k_2.a(view13x,other.view13x) )return false

        if(!k_2.a(view14x,other.view14x) )return false

        if(!k_2.a(view15x,other.view15x) )return false

        if(!k_2.a(view16x,other.view16x) )return false

        if(!k_2.a(view17x,other.view17x) )return false

        if(!k_2.a(view18x,other.view18x) )return false

        if(!k_2.a(view19x,other.view19x) )return false

        if(!k_2.a(view20x,other.view20x) )return false

        if(!k_2.a(view21x,other.view21x) )return false

        if(!k_2.a(view22x,other.view22x) )return false

        if(!k_2.a(view23x,other.view23x) )return false

        if(!k_2.a(view24x,other.view24x) )return false

        if(!k_2.a(view25x,other.view25x) )return false

        return true



    }

    /**
     * Folds fields as result = 31 * result + next, so field order affects the hash. Int overflow
     * simply wraps. For two fields with hashes 1 and 2 the result is 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = k_2.d(view1x)
        result=31*result+k_2.d(view2x)
        result=31*result+k_2.d(view3x)
        result=31*result+k_2.d(view4x)
        result=31* result+k_2.d(view5x)
        result=31* result+k_2.d(view6x)
        result=31* result+k_2.d(view7x)
        result=31* result+k_2.d(view8x)
        result=31* result+k_2.d(view9x)
        result=31* result+k_2.d(view10x)
        result=31* result+k_2.d(view11x)
        result=31* result+k_2.d(view12x)
        result=31* result+k_2.d(view13x)
        result=31* result+k_2.d(view14x)
        result=31* result+k_2.d(view15x)
        result=31* result+k_2.d(view16x)
        result=31* result+k_2.d(view17x)
        result=31* result+k_2.d(view18x)
        result=31* result+k_2.d(view19x)
        result=31* result+k_2.d(view20x)
        result=31* result+k_2.d(view21x)
        result=31* result+k_2.d(view22x)
        result=31* result+k_2.d(view23x)
        result=31* result+k_2.d(view24x)
        result=31* result+k_2.d(view25x)
        return result
    }
    /**
     * Each call writes a value followed by the next label. Output reads FontSize(view_1x=…,
     * view_2x=…, …) with underscored labels that differ from the property names.
     */
    override fun toString(): String =buildString {
        append("FontSize(view_1x=")
        j_2.i(view1x, this, ", view_2x=")
        j_2.i(view2x, this, ", view_3x=")
        j_2.i(view3x, this, ", view_4x=")
        j_2.i(view4x, this, ", view_5x=")
        j_2.i(view5x, this, ", view_6x=")
        j_2.i(view6x, this, ", view_7x=")
        j_2.i(view7x, this, ", view_8x=")
        j_2.i(view8x, this, ", view_9x=")
        j_2.i(view9x, this, ", view_10x=")
        j_2.i(view10x, this, ", view_11x=")
        j_2.i(view11x, this, ", view_12x=")
        j_2.i(view12x, this, ", view_13x=")
        j_2.i(view13x, this, ", view_14x=")
        j_2.i(view14x, this, ", view_15x=")
        j_2.i(view15x, this, ", view_16x=")
        j_2.i(view16x, this, ", view_17x=")
        j_2.i(view17x, this, ", view_18x=")
        j_2.i(view18x, this, ", view_19x=")
        j_2.i(view19x, this, ", view_20x=")
        j_2.i(view20x, this, ", view_21x=")
        j_2.i(view21x, this, ", view_22x=")
        j_2.i(view22x, this, ", view_23x=")
        j_2.i(view23x, this, ", view_24x=")
        j_2.i(view24x, this, ", view_25x=")
        // The last field has no following label, so it is appended on its own before the closing
        // parenthesis.
        append(k_2.e(view25x))
        append(')')
    }
}
