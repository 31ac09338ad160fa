/*
 * A reusable lambda object that gives a navigation argument the string type.
 */
package navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Configures a navigation argument.
object StoreIdArgBuilder : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // This matches StoreListScreenComposable, which reads storeId with getString.
        builder.type = NavType.StringType
    }
}
