/*
 * While resendEnabled is false, launches on the fragment's scope a validation of the typed OTP,
 * then restarts the SMS retriever.
 */
package app.login.ui

import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment
import kotlinx.coroutines.launch

class OtpValidationTrigger(
    private val fragment: LoginOTPFragment
) : () -> Unit {
    override fun invoke() {
        if (!fragment.resendEnabled) {
            fragment.scope.launch {
                val phoneNumber = fragment.otpCode
                // The !! throws if the OTP field's text is null.
                val data = fragment.binding.otpView.text!!
                // Only validate when an OTP has been entered
                if (data.isNotEmpty()) {
                    fragment.viewModel.validateSession(phoneNumber, data, "OTP")
                }
                fragment.startSmsRetriever()
            }
        }
    }
}
