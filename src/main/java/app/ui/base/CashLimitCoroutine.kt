/*
 * Suspending wrapper calling getCashLimit on the activity's login view model.
 */
package app.ui.base

import com.tech.bazaar.agent.ui.HomeActivity

object CashLimitCoroutine{
    suspend fun loadCashLimit(activity: HomeActivity) {
        activity.loginViewModel.getCashLimit()
    }
}
