/*
 * Builds the app-lock screen for a fragment, using the fragment both for the unlock navigation
 * after success and for the blocked-button action.
 */
package app.applock.ui

import androidx.compose.runtime.Composable
import com.tech.bazaar.agent.ui.applock.view.AppLockFragment

class AppLockTourContent(
    private val amount: Double,
    private val fragment: AppLockFragment
) {

    @Composable
    fun Content() {
        AppLockScreen(
            amount = amount,
            onNavigateToMainFlow = CustomerNavigationAction(fragment),
            onClick = BlockedCtaAction(fragment),
        )
    }
}
