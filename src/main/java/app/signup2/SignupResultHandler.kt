/*
 * Handles an AgentStatusState for the CNIC signup fragment. On success it hides the toolbar, shows
 * a success message and may navigate home. On failure it hides the progress bar and shows a
 * message. Other load states are ignored.
 */
package app.signup2

import app.agent2.LoadState
import app.status.AgentStatusState
import app.ui.hide
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.signup.view.fragments.SignupCNICFragment

class SignupResultHandler(private val fragment: SignupCNICFragment) : (AgentStatusState) -> Unit {
    override fun invoke(result: AgentStatusState) {
        when (result.status) {
            LoadState.SUCCESS -> {
                fragment.binding.toolbar.hide()
                showMessage(
                    fragment.binding.root,
                    fragment.requireContext(),
                    fragment.getString(R.string.user_success_message)
                )

                // Navigation happens only while the current destination is the CNIC signup screen,
                // so a later success after leaving that screen does not navigate again.
                if (fragment.navController.currentDestination?.id == R.id.signUpCNICFragment) {
                    fragment.navController.navigate(
                        R.id.action_signUpFormFragment_to_homeFragment,
                        null,
                        null
                    )
                }
            }
            LoadState.FAILURE -> {
                fragment.binding.progressBar.hide()
                // Falls back to the network failure string when the result message is empty.
                showMessage(
                    fragment.binding.root,
                    fragment.requireContext(),
                    if (result.message.isNotEmpty()) result.message else fragment.getString(R.string.network_failure_message)
                )
            }
            else -> {}
        }
    }
}
