/*
 * Counts down one minute on the OTP screen, refreshing the timer text every half second with a
 * mm:ss wait message. At the end it clears the entered pin and offers the resend option.
 */
package app.login.ui

import android.os.CountDownTimer
import app.ui.formatTimerMessage
import app.ui.fromHtml
import app.util.DurationFormatter
import com.tech.bazaar.agent.ui.login.view.LoginOTPFragment
import kotlin.math.ceil

class OtpCountDownTimer(
    private val fragment: LoginOTPFragment
) : CountDownTimer(60000L, 500L) {

    override fun onFinish() {
        fragment.binding.otpView.clearPin()
        fragment.showResendOption()
        fragment.showResendOption()
    }

    override fun onTick(millisUntilFinish: Long) {
        // Long division drops the fraction before ceil, so 59,600 ms becomes 59 seconds, shown as
        // 00:59.
        val remainTimer = ceil((millisUntilFinish / 1000).toDouble()).toInt()
        val mints = remainTimer / 60
        val secs = remainTimer % 60
        val seconds = "${DurationFormatter.twoDigits(mints)}:${DurationFormatter.twoDigits(secs)}"
        val updatedMessage: String = formatTimerMessage(
            fragment,
            "",
            "Baraye meharbani",
            seconds,
            "intezar karein"
        )
        fragment.binding.textViewOTPTimer.text = fromHtml(updatedMessage)
    }
}
