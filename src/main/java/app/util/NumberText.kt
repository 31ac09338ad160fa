package app.util

/**
 * Null, empty or non-numeric text counts as 0.0.
 */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0
