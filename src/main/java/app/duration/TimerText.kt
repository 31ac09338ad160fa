package app.duration

/**
 * Milliseconds as timer text: minutes and two-digit seconds, with hours in front only when there
 * are any, so 65000 gives "1:05" and 3723000 gives "1:02:03".
 */
fun Long.milliSecondsToTimer(): String {
    val hours = this / (1000 * 60 * 60)
    val minutes = (this % (1000 * 60 * 60)) / (1000 * 60)
    val seconds = (this % (1000 * 60)) / 1000
    val secondsText = if (seconds < 10) "0$seconds" else "$seconds"
    return if (hours > 0) {
        val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
        "$hours:$minutesText:$secondsText"
    } else {
        "$minutes:$secondsText"
    }
}
