/*
 * Unlocks the host HomeActivity, enables and hides the tabs, then navigates to the customer
 * screen. The cast throws if the fragment's activity is not a HomeActivity.
 */
package app.applock.ui

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.applock.view.AppLockFragment

class CustomerNavigationAction(
    private val fragment: AppLockFragment
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.requireActivity() as HomeActivity

        activity.isLocked = false
        activity.enableTabs()
        activity.hideTabBar()
        activity.navigateTo(R.id.customerFragment, null)
    }
}
