package app.core

import java.text.DecimalFormat

/**
 * Price text for display: thousands grouped and at most two decimals, so "1234.5" gives "1,234.5"
 * and "250.0" gives "250". Text that is not a number is shown as it is; null gives "".
 */
fun String?.formatPrice(): String {
    val value = this?.toDoubleOrNull() ?: return this.orEmpty()
    return DecimalFormat("#,##0.##").format(value)
}
