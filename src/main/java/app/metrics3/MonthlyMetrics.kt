/*
 * One metric entry: achieved versus target counts, optional image, and mutable seek-bar flags.
 */
package app.metrics3

data class MonthlyMetrics(
    @JvmField val title:String,
    @JvmField val achieve:Int,
    @JvmField val target:Int,
    @JvmField val imageUrl:String = "",
    @JvmField var isSeekBarShown: Boolean = false,
    @JvmField var isSeekBarActive: Boolean = false
)
