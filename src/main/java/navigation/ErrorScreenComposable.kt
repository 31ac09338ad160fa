package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.wallet.WalletVerificationScreen

/**
 * Navigation destination that renders [WalletVerificationScreen] and hands its
 * callback to the nav controller.
 */
class ErrorScreenComposable(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // WalletVerificationScreen takes one trailing callback, which is forwarded to the nav
        // controller on each call.
        WalletVerificationScreen {
            navController.popBackStack()
        }
    }
}
