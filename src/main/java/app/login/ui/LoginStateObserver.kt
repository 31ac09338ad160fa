/*
 * Drives the login screen from each emitted session result: the progress bar shows while loading
 * and hides on success or failure. On success it routes to the password or OTP screen based on the
 * first multi-factor step. On failure it shows the result's label as a custom message, which it
 * stores on the fragment. The observer reads the fragment's binding, view model and nav
 * controller, so it must only receive updates while the fragment's view exists.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.agent2.LoadState
import app.ui.show
import app.ui.showCustomMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.login.MfaSteps
import com.tech.bazaar.agent.data.source.remote.login.SessionResponseModel
import com.tech.bazaar.agent.ui.login.view.LoginFragment

class LoginStateObserver(private val fragment: LoginFragment) : Observer<SessionResponseModel> {
    override fun onChanged(sessionResponseModel: SessionResponseModel) {
        when (sessionResponseModel.state) {
            LoadState.IN_PROGRESS -> {
                fragment.binding.loginProgressBar.show()
            }

            LoadState.SUCCESS -> {
                fragment.binding.loginProgressBar.visibility = View.GONE
                val mfaSteps: List<MfaSteps> = sessionResponseModel.mfaStepsList
                // An empty step list leaves the user on this screen with only the progress bar
                // hidden.
                if (mfaSteps.isNotEmpty()) {
                    val factorList = ArrayList(mfaSteps)
                    val factorType = factorList.first().name
                    val token = sessionResponseModel.token
                    if (factorType == "PASSWORD") {
                        // The !! throws if the view model's username field holds null.
                        LoginFragment.phoneNumber = fragment.viewModel.username.get()?.trim()!!
                        val selectedDestinationId = fragment.navController.currentDestination?.id
                        // Navigation is attempted only while the login fragment is still the
                        // current destination, so a repeated success emission after leaving it
                        // does not navigate again.
                        if (selectedDestinationId == R.id.loginFragment) {
                            val bundle = Bundle()
                            // The steps are copied into an ArrayList because
                            // putParcelableArrayList only accepts that type; the next screen
                            // receives them under "Factor List" and the token under "Token".
                            bundle.putParcelableArrayList("Factor List", factorList)
                            bundle.putString("Token", token)
                            fragment.navController.navigate(R.id.action_loginFragment_to_loginPasswordFragment, bundle, null)
                        }
                    } else if (factorType == "OTP") {
                        LoginFragment.phoneNumber = fragment.viewModel.username.get()?.trim()!!
                        val selectedDestinationId = fragment.navController.currentDestination?.id
                        if (selectedDestinationId == R.id.loginFragment) {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("Factor List", factorList)
                            bundle.putString("Token", token)
                            fragment.navController.navigate(R.id.action_loginFragment_to_loginOTPFragment, bundle, null)
                        }
                    }
                }
            }

            LoadState.FAILURE -> {
                fragment.binding.loginProgressBar.visibility = View.GONE
                fragment.toast = showCustomMessage(fragment.binding.loginRoot, fragment.context, sessionResponseModel.label)
            }

            else -> Unit
        }
    }
}
