package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A stored date in the form the server's own dates take (yyyy-MM-dd'T'HH:mm:ss), as the location
 * upload sends each fix's times.
 */
fun formatValue(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(date)
