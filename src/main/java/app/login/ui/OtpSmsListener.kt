/*
 * Fills the OTP field from an incoming SMS with its first six consecutive digits, or with empty
 * text if there are none. Null messages are ignored, and a retriever timeout needs no handling.
 */
package app.login.ui

import app.agent.SmsBroadcastReceiver
import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment
import java.util.regex.Pattern

class OtpSmsListener(
    private val fragment: LoginOTPFragment
) : SmsBroadcastReceiver.SmsListener {
    override fun onSmsReceived(message: String?) {
        if (message != null) {
            val regex = Pattern.compile("(\\d{6})")
            val matcher = regex.matcher(message)
            val otp = if (matcher.find(0)) matcher.group() else ""
            fragment.resendEnabled = true
            fragment.binding.otpView.text = otp
        }
    }

    override fun onTimeout() {}
}
