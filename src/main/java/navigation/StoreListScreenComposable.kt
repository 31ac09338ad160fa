/*
 * Navigation destination that shows DaltaDorScreen for the storeId route argument and maps its
 * callbacks to routes. On success it opens the store list with the stack popped to id 0,
 * navigateTo opens wallet verification for a value, and navigateToSuccessScreen opens the
 * fulfilment success screen.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import daltador.screen.DaltaDorScreen

class StoreListScreenComposable(private val navController: NavHostController) :
    @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // If the arguments bundle or the storeId is missing, an empty transactionId is passed
        // instead of null.
        val storeId = entry.arguments?.getString("storeId")
        DaltaDorScreen(
            transactionId = storeId ?: "",
            onSuccess = {
                navController.navigate("store_list_screen", PopUpToBuilder)
            },
            navigateTo = {
                navController.navigate("wallet_verification_screen/$it")
            },
            navigateToSuccessScreen = {
                navController.navigate("fulfilment_success_screen")
            }
        )
    }
}
