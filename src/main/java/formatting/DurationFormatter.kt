package formatting

object DurationFormatter {

    /**
     * Whole number with thousands grouped, for example 12500 gives "12,500".
     */
    @JvmStatic
    fun format(value: Int): String = String.format("%,d", value)
}
