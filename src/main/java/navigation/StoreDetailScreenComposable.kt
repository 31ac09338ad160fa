package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.collection.ui.StoreListScreen

/**
 * Navigation destination that renders [StoreListScreen] and supplies the
 * callbacks that open the store detail and store summary routes.
 */
class StoreDetailScreenComposable(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Each callback value is inserted unencoded as a route path segment, so a slash in it
        // would change the route.
        StoreListScreen(
            onNavigateToStoreDetails = {
                navController.navigate("store_detail_screen/$it")
            },
            onNavigateToSummary = {
                navController.navigate("store_summary_screen/$it")
            }
        )
    }
}
