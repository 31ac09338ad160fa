package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.collection.detail.StoreDetailScreen

/**
 * Navigation destination that renders [StoreDetailScreen].
 *
 *   - Reads the "storeId" argument from the [NavBackStackEntry] (empty when missing).
 *   - `navigateTo` opens the amount collect screen for the given value.
 *   - The other callbacks are handed to the nav controller.
 */
class StoreScreenComposable(private val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // A missing argument bundle or key gives null here, which becomes an empty id below.
        val storeId = entry.arguments?.getString("storeId")
        // The navigateTo value is appended unencoded as a path segment of amount_collect_screen;
        // the other two callbacks share one action.
        StoreDetailScreen(
            storeId = storeId ?: "",
            onStoreReached = {
                navController.navigate("amount_collect_screen/$it")
            },
            onCancellationSuccess = {
                navController.popBackStack()
            },
            onBack = { navController.popBackStack() })
    }
}
