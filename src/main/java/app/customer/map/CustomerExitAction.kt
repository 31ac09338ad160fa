/*
 * Logs the user out from the customer screen. It stops the background location service if it is
 * running, calls logout on the fragment's moEngageHelper and clears the stored session, then moves
 * to the login screen. Only the service stop is skipped for a detached fragment; the other steps
 * still run.
 */
package app.customer.map

import android.content.Intent
import app.ui.isLocationServiceRunning
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.common.service.location.LocationBackgroundService
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class CustomerExitAction(
    private val fragment: CustomerFragment
) : () -> Unit {

    override fun invoke() {

        // These checks keep the HomeActivity cast below from failing on a detached fragment.
        if (fragment.isAdded && fragment.activity != null) {

            val activity = fragment.activity as HomeActivity

            if (isLocationServiceRunning(context = activity))
                activity.stopService(
                    Intent(activity, LocationBackgroundService::class.java)
                )
        }

        fragment.moEngageHelper.logout()

        fragment.viewModel.userRepository.clearSession()


        // Navigating only from the customer destination stops a repeated call from using an action
        // the current destination lacks, which would throw.
        if (fragment.navController.currentDestination?.id == R.id.customerFragment) {
            fragment.navController.navigate(
                R.id.action_customerFragment_to_loginFragment,
                null,
                null
            )
        }

    }
}
