/*
 * Connects the activity's logout observer to a forced-logout dialog. observeForceLogout registers
 * LogoutDialogAction with logoutCallback.observeLogoutEvent. Each time that action runs, it builds
 * a non-cancelable dialog from string resources, wires LogoutAction as the positive-button handler
 * and hands the dialog to DialogLauncher.
 */
package app.ui.base

import android.os.Bundle
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher

object ForceLogoutCoroutine {

    suspend fun observeForceLogout(activity: HomeActivity) {
        activity.logoutCallback.observeLogoutEvent(
            LogoutDialogAction(
                activity
            )
        )
    }

    class LogoutDialogAction(
        private val activity: HomeActivity
    ) : () -> Unit {

        override fun invoke() {
            val logoutAction = LogoutAction(activity)

            val dialogFactory = activity.bazaarGeneralDialogFactory
            val builder = BazaarGeneralDialog.Builder()
            val context = dialogFactory.appContext
            builder.title = context.getString(R.string.logout_title)
            builder.message = context.getString(R.string.logout_message)
            builder.positiveButtonText = context.getString(R.string.logout_button)
            builder.buttonDrawableResId = R.drawable.black_round_corner
            builder.isCancelable = false
            // These callbacks are set on the class, so every dialog instance shares them; logout
            // runs from the positive click, the one button the dialog shows.
            BazaarGeneralDialog.onPositiveClick = logoutAction
            // The callbacks are shared, so a negative handler left by an earlier dialog would
            // still be attached if this were not cleared.
            BazaarGeneralDialog.onNegativeClick = null

            val bundle = Bundle()
            // Passing the builder as a Parcelable argument keeps the dialog's settings across
            // fragment re-creation.
            bundle.putParcelable("arg_generic_data", builder)
            val dialog = BazaarGeneralDialog()
            dialog.arguments = bundle

            DialogLauncher.showIfNotAdded(dialog, activity.supportFragmentManager)
        }
    }
}
