/*
 * Collects the view model's login state flow in the OTP fragment and maps each result to UI.
 * In-flight states show loader messages, resend and fallback successes update tokens, and errors
 * show a message plus the resend option. Token expiry and completed validation navigate away. The
 * collect call suspends for as long as the flow emits, so it must run in a coroutine tied to the
 * fragment. The isFallback, token, fallbackToken and mfaSteps values written here live on the view
 * model, where later resend and validation calls read them.
 */
package app.login.ui

import app.ui.show
import app.ui.showCustomMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment
import kotlinx.coroutines.flow.collect
import login.result.LoginResult

internal suspend fun LoginOTPFragment.observeLoginState() {
    viewModel.loginState.collect {
        when (it) {
            is LoginResult.Idle -> Unit
            is LoginResult.Loading -> showProcessLoader(getString(R.string.please_wait_loading))
            is LoginResult.Timeout -> showProcessLoader(getString(R.string.otp_resending_loading))
            is LoginResult.Unauthenticated -> showProcessLoader(getString(R.string.otp_code_validating))
            is LoginResult.ResendSuccess -> {
                viewModel.isFallback = false
                hideProcessLoader()
                // A null token is stored as an empty string.
                viewModel.token = it.token ?: ""
                toast = showCustomMessage(binding.otpRoot, context, getString(R.string.code_sent_on_sms))
            }
            is LoginResult.FallbackSuccess -> {
                viewModel.isFallback = true
                hideProcessLoader()
                viewModel.fallbackToken = it.token ?: ""
                binding.textViewOTPTimer.show()
                // Any other fallback code shows no message, although the timer text was already
                // made visible above.
                when (viewModel.fallbackCode) {
                    "WHATSAPP_OTP" -> {
                        binding.textViewOTPTimer.show()
                        toast = showCustomMessage(binding.otpRoot, context, "Code WhatsApp pe bhej diya gaya hai")
                    }
                    "OTP" -> {
                        binding.textViewOTPTimer.show()
                        toast = showCustomMessage(binding.otpRoot, context, getString(R.string.code_sent_on_sms))
                    }
                }
                // Drops the channel just used from the first step's fallback list, so the next
                // fallback uses the following entry; nothing happens when there is no step or no
                // list.
                viewModel.mfaSteps.firstOrNull()?.fallbackList?.removeAt(0)
            }
            is LoginResult.LoginError -> {
                hideProcessLoader()
                binding.otpView.clearPin()
                showResendOption()
                toast = showCustomMessage(binding.otpRoot, context, it.error)
            }
            is LoginResult.LoginTokenExpired -> {
                toast = showCustomMessage(binding.otpRoot, context, it.error)
                navController.navigate(R.id.action_loginOTPFragment_to_loginFragment, null, null)
            }
            is LoginResult.ValidateSuccess -> {
                hideProcessLoader()
                // Removes the first OTP step; if steps remain, for example OTP then PASSWORD
                // leaving one, the MFA token is kept for the next factor and the screen stays put.
                viewModel.mfaSteps.firstOrNull { mfaStep -> mfaStep.name == "OTP" }?.let { otpStep -> viewModel.mfaSteps.remove(otpStep) }
                if ((viewModel.mfaSteps.size) > 0) {
                    viewModel.token = it.loginResponse.mfaToken ?: ""
                } else {
                    navController.navigate(R.id.action_loginOTPFragment_to_locationPermissionFragment, null, null)
                }
            }
        }
    }
}
