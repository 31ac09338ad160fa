/*
 * Logs the user out. It stops the background location service if it is running, calls the helper's
 * logout, clears the stored session and then navigates to the login screen.
 */
package app.ui.base

import android.content.Intent
import app.ui.isLocationServiceRunning
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.common.service.location.LocationBackgroundService
import com.tech.bazaar.agent.ui.HomeActivity

class LogoutAction(
    private val activity: HomeActivity
) : () -> Unit {

    override fun invoke() {
        if (isLocationServiceRunning(activity)) {
            activity.stopService(
                Intent(
                    activity,
                    LocationBackgroundService::class.java
                )
            )
        }

        activity.moEngageHelper.logout()
        activity.userRepository.clearSession()
        // Navigation comes last, after the session is cleared.
        activity.navigateTo(R.id.loginFragment, null)
    }
}
