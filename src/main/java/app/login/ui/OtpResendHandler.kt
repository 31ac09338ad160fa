/*
 * Resends the OTP over the channel it is invoked with. WhatsApp requests a fallback code under the
 * loading state, SMS requests a fresh code under the timeout state, and both restart the
 * countdown. Any other type does nothing.
 */
package app.login.ui

import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment
import login.result.LoginResult

class OtpResendHandler(private val fragment: LoginOTPFragment) : (String) -> Unit {
    override fun invoke(authenticationType: String) {
        fragment.apply {
            when (authenticationType) {
                "WHATSAPP_OTP" -> {
                    viewModel.setLoginState(LoginResult.Loading)
                    viewModel.sendFallback()
                    restartTimer()
                }

                "OTP" -> {
                    // The timeout state makes the fragment's state collector show the resending
                    // message.
                    viewModel.setLoginState(LoginResult.Timeout)
                    viewModel.resendOtp()
                    restartTimer()
                }
            }
        }
    }

}
