/*
 * Makes any navigation argument it is applied to a string argument.
 */
package app.order.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object OrderDetailsNavArgs : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType }
}
