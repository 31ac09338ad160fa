/*
 * Observes the cash limit state on the activity's login view model and toggles the bottom tab
 * bar's collection tab from it. invoke registers an observer with the activity as owner and
 * returns without using the scope.
 */
package com.tech.bazaar.agent.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.topup2.AvailabilityStatus

class TopUpAvailabilityCollector(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = activity.loginViewModel.cashLimitState

        // The collection tab is only shown while top-up is not disabled
        collector.observe(activity) { status: AvailabilityStatus ->
            activity.binding.bottomTabBar.collectionLayout.visibility =
                if (status != AvailabilityStatus.DISABLED) View.VISIBLE else View.GONE
        }
    }
}
