package app.util

import java.util.Locale

object DurationFormatter {

    /**
     * Timer part padded to two digits: 5 gives "05", 12 gives "12".
     */
    @JvmStatic
    fun twoDigits(value: Int): String = String.format(Locale.US, "%02d", value)

    /**
     * Parses decimal text such as a slab discount; text that is not a number throws
     * NumberFormatException.
     */
    @JvmStatic
    fun toDouble(value: String): Double = value.toDouble()
}
