/*
 * Turns each login result emitted by the password fragment's view model into screen changes: it
 * hides or shows the progress bar, shows messages, records the token and navigates. After a
 * password success, the remaining multi-factor steps decide whether the user goes to the OTP
 * screen or straight on to location permission.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.login.view.LoginPasswordFragment
import app.ui.show
import app.ui.showCustomMessage
import login.result.LoginResult
import kotlinx.coroutines.flow.FlowCollector

class ObserveLoginStateCoroutine(
    private val fragment: LoginPasswordFragment
) {

    /**
     * Declared as Nothing, so the call ends only by cancellation or an exception, and it keeps
     * collecting for as long as the calling coroutine lives.
     */
    suspend operator fun invoke(): Nothing =
        fragment.viewModel.loginState.collect(LoginStateCollector(fragment))

    class LoginStateCollector(
        private val fragment: LoginPasswordFragment
    ) : FlowCollector<LoginResult> {

        override suspend fun emit(value: LoginResult) {
            when (val state = value) {

                is LoginResult.Idle -> {
                }

                is LoginResult.ValidateSuccess -> {
                    fragment.viewModel.setLoginState(LoginResult.Idle)
                    fragment.binding.loginProgressBar.visibility = View.GONE

                    // The password factor is done; drop it from the remaining steps
                    val mfaSteps = fragment.viewModel.mfaSteps
                    // Only the first PASSWORD entry is removed, and the view model's own list is
                    // changed. Example: [PASSWORD, OTP] becomes [OTP], which leads to the OTP
                    // screen, while [PASSWORD] becomes empty and leads to location permission.
                    mfaSteps.find { it.name == "PASSWORD" }?.let { mfaSteps.remove(it) }

                    if (mfaSteps.isNotEmpty()) {
                        val mfaToken = state.loginResponse.mfaToken.orEmpty()
                        // If steps remain but the last one is not OTP, nothing navigates and only
                        // the token is kept.
                        if (mfaSteps.last().name == "OTP") {
                            // Navigating by this action from any other destination would throw, so
                            // a repeated emission after leaving this screen does nothing.
                            if (fragment.navController.currentDestination?.id
                                == R.id.loginPasswordFragment
                            ) {
                                fragment.navController.navigate(
                                    R.id.action_loginPasswordFragment_to_loginOTPFragment,
                                    Bundle().apply {
                                        putParcelableArrayList(
                                            "Factor List",
                                            fragment.viewModel.mfaSteps
                                        )
                                        putString("Token", mfaToken)
                                    },
                                    null
                                )
                            }
                        }
                        // A missing mfaToken is stored as an empty string.
                        fragment.viewModel.token = state.loginResponse.mfaToken.orEmpty()
                    } else {
                        fragment.navigateToLocationPermission()
                    }
                }

                is LoginResult.FallbackSuccess -> {
                    fragment.viewModel.token = state.token.orEmpty()
                    fragment.navigateToLocationPermission()
                }

                is LoginResult.LoginError -> {
                    fragment.binding.loginProgressBar.visibility = View.GONE
                    fragment.toast = showCustomMessage(
                        fragment.binding.loginRoot,
                        fragment.context,
                        state.error
                    )
                }

                is LoginResult.LoginTokenExpired -> {
                    // Unlike LoginError, this case leaves the progress bar as it is, and it sends
                    // the user back to the login fragment.
                    fragment.toast = showCustomMessage(
                        fragment.binding.loginRoot,
                        fragment.context,
                        state.error
                    )
                    if (fragment.navController.currentDestination?.id
                        == R.id.loginPasswordFragment
                    ) {
                        fragment.navController.navigate(
                            R.id.action_loginPasswordFragment_to_loginFragment,
                            null,
                            null
                        )
                    }
                }

                is LoginResult.Unauthenticated -> fragment.binding.loginProgressBar.show()

                else -> {
                }
            }
        }
    }
}
