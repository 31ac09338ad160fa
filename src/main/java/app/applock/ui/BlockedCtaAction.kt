/*
 * Handles the shop button while the app is locked: it first tracks a blocked-CTA analytics event,
 * then navigates to the customer screen with an "is_app_lock" flag set to true in the arguments.
 */
package app.applock.ui

import android.os.Bundle
import analytics.AnalyticsEvent
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.applock.view.AppLockFragment

class BlockedCtaAction(
    private val fragment: AppLockFragment
) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle().apply {
            putBoolean("is_app_lock", true)
        }

        fragment.appEvents.eventSender.track(AnalyticsEvent("tc_blocked_CTA", null))
        fragment.navController.navigate(
            R.id.customerFragment,
            bundle,
            null
        )
    }
}
