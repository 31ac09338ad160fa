/*
 * Navigation destination that shows SummaryRoute and pops the back stack when it signals back.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.summary.SummaryRoute

class LoadingScreenComposable(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // The back stack entry is ignored, so no route arguments are read.
        SummaryRoute(onBack = {
            navController.popBackStack()
        })
    }
}
