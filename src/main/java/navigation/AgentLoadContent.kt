package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

/**
 * The agent-load (Collections) graph: store list → store detail → amount collect → wallet code
 * verification → fulfilment success, and the store summary. Every route with an argument passes
 * the store id under "storeId", the key the screens' view models read from their SavedStateHandle.
 */
@Composable
fun AgentLoadContent() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "store_list_screen") {
        composable("store_list_screen") { entry ->
            remember(navController) { StoreDetailScreenComposable(navController) }(entry)
        }
        composable(
            "store_detail_screen/{storeId}",
            arguments = listOf(navArgument("storeId", StoreIdArgBuilder))
        ) { entry ->
            remember(navController) { StoreScreenComposable(navController) }(entry)
        }
        composable(
            "amount_collect_screen/{storeId}",
            arguments = listOf(navArgument("storeId", AmountArgBuilder))
        ) { entry ->
            remember(navController) { StoreListScreenComposable(navController) }(entry)
        }
        composable(
            "wallet_verification_screen/{storeId}",
            arguments = listOf(navArgument("storeId", WalletArgBuilder))
        ) { entry ->
            remember(navController) { ErrorScreenComposable(navController) }(entry)
        }
        composable("fulfilment_success_screen") { entry ->
            remember(navController) { StoreListComposable(navController) }(entry)
        }
        composable(
            "store_summary_screen/{storeId}",
            arguments = listOf(navArgument("storeId", StoreIdArgBuilder))
        ) { entry ->
            remember(navController) { LoadingScreenComposable(navController) }(entry)
        }
    }
}
