package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import daltador.screen.FulfilmentSuccessScreen

/**
 * Navigation destination that renders [FulfilmentSuccessScreen].
 * Its `navigateTo` callback opens the store list and pops the back stack
 * with [ClearStackBuilder].
 */
class StoreListComposable(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // navigateTo opens store_list_screen with ClearStackBuilder, so entries above destination
        // id 0 are popped before it is shown.
        FulfilmentSuccessScreen(
            navigateToStoreList = {
                navController.navigate("store_list_screen", ClearStackBuilder)
            },
        )
    }
}
