package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and number text in English, whatever the device locale, so the output can be parsed back
 * (for example the day of month as an Int).
 */
class DateUtils {

    companion object {

        /**
         * date in the given SimpleDateFormat pattern, for example "d" gives "21", "MMM" gives "Mar".
         */
        @JvmStatic
        fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

        /**
         * Whole number with thousands grouped, for example 12500 gives "12,500".
         */
        @JvmStatic
        fun formatInt(value: Int): String = String.format(Locale.ENGLISH, "%,d", value)
    }
}
