/*
 * Logs a "Product Recommendation" banner click for the current customer, then navigates to the
 * view-only recommended product screen.
 */
package app.home.di

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.home.view.HomeFragment

class RecommendedProductNavigationLambda(private val fragment: HomeFragment) {

    operator fun invoke() {
        // The cast fails unless the activity is a HomeActivity.
        fragment.appEvents.trackBannerClick(
            (fragment.activity as HomeActivity).userRepository.customer,
            "Product Recommendation"
        )
        fragment.navController.navigate(R.id.recommendedProductViewOnlyFragment,null,null)
    }
}
