/*
 * Switches on each CashLimitInfo status. LOCKED sets activity.isLocked, hides and disables the
 * tabs, grays them with TabTintAction and passes cashInHand to the lock screen. UNLOCKED undoes
 * this only when a lock is set, then goes to the customer screen. BaseHomeFragment.onResume reads
 * isLocked and skips restyling the tabs while it is true.
 */
package app.ui.base

import android.os.Bundle
import app.ui.forEachView
import cashlimit2.CashLimitInfo
import cashlimit2.CashLimitStatus
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity

// Locks the tab bar and opens the app lock screen when the cash limit is reached
class LockStateListener(
    private val activity: HomeActivity
) : (CashLimitInfo) -> Unit {

    override fun invoke(info: CashLimitInfo) {
        when(info.status) {

            CashLimitStatus.LOCKED -> {
                val homeActivity = activity
                homeActivity.isLocked = true
                homeActivity.hideTabBar()

                homeActivity.binding.bottomTabBar.apply {
                    // With null listeners the tabs ignore taps while locked.
                    homeLayout.setOnClickListener(null)
                    targetLayout.setOnClickListener(null)
                    collectionLayout.setOnClickListener(null)
                }

                homeActivity.binding.bottomTabBar.parentCl.forEachView(
                    TabTintAction(homeActivity)
                )

                // Skipped on the location permission screen, so the lock screen does not replace
                // it.
                if(homeActivity.navController.currentDestination?.id !=
                    R.id.locationPermissionFragment) {

                    val bundle = Bundle().apply {
                        putDouble("cashInHand", info.cashInHand)
                    }

                    homeActivity.navigateTo(R.id.appLockFragment, bundle)
                }
            }

            CashLimitStatus.UNLOCKED -> {
                val homeActivity = activity
                // This guard stops repeated UNLOCKED updates from navigating to the customer
                // screen each time.
                if (!homeActivity.isLocked) return

                homeActivity.isLocked = false
                homeActivity.enableTabs()
                homeActivity.hideTabBar()
                homeActivity.navigateTo(R.id.customerFragment, null)
            }

            else -> Unit
        }
    }
}
