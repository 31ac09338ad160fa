package app.format

import app.core.formatPrice

object DurationFormatter {

    /**
     * Amount for display, formatted like a price; a missing amount gives "".
     */
    @JvmStatic
    fun formatAmount(amount: Double?): String = amount?.toString().formatPrice()

    /**
     * Parses decimal text; text that is not a number throws NumberFormatException.
     */
    @JvmStatic
    fun parseDouble(value: String): Double = value.toDouble()

    /**
     * Price text for display (see formatPrice).
     */
    @JvmStatic
    fun format(value: String): String = value.formatPrice()
}
