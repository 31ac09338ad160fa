/*
 * Wraps the app-lock tour screen in AppTheme, building a new AppLockTourContent from the stored
 * amount and fragment on each composition.
 */
package app.applock.ui

import androidx.compose.runtime.Composable
import com.tech.bazaar.agent.ui.applock.view.AppLockFragment
import app.theme2.AppTheme

class AppLockScaffold(
    private val amount: Double,
    private val fragment: AppLockFragment
) {

    @Composable
    fun Content() {
        AppTheme {
            AppLockTourContent(
                amount = amount,
                fragment = fragment
            ).Content()
        }
    }
}
