/*
 * Logs an "Order History" banner click for the current customer, then navigates to the order
 * history screen.
 */
package app.home.di

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.home.view.HomeFragment

class OrderHistoryNavigationLambda(private val fragment: HomeFragment) {

    operator fun invoke() {
        // The cast fails unless the activity is a HomeActivity.
        fragment.appEvents.trackBannerClick((fragment.activity as HomeActivity).userRepository.customer,  "Order History")
        fragment.navController.navigate(R.id.OrderHistoryFragment,null,null)
    }
}
