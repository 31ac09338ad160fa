package app.metrics3

/**
 * The two seek bar flags are mutable and both start false.
 */
data class MonthlyMetrics(
    val title:String,
    val achieve:Int,
    val target:Int,
    val imageUrl:String = "",
    var isSeekBarShown: Boolean = false,
    var isSeekBarActive: Boolean = false
)
