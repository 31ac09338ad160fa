package util

import java.util.Locale

object DurationFormatter {

    /**
     * Timer part padded to two digits: 5 gives "05", 12 gives "12".
     */
    @JvmStatic
    fun format(value: Int): String = String.format(Locale.US, "%02d", value)
}
