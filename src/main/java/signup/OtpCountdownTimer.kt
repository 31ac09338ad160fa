/*
 * Runs a sixty-second countdown for the OTP screen with a tick every half second. Each tick
 * rewrites the resend button text from the phone and the remaining time, and finishing shows the
 * resend-OTP text.
 */
package signup

import android.os.CountDownTimer
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpOTPFragment
import kotlin.math.ceil
import app.ui.formatTimerMessage
import app.ui.fromHtml
import app.ui.show
import util.DurationFormatter

class OtpCountdownTimer(
    private val signUpOtpFragment: SignUpOTPFragment,
) : CountDownTimer(60_000L, 500L) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounding up keeps a whole second on screen until it fully passes: 59_400 ms gives 60,
        // which becomes 1 minute and 0 seconds, and 500 ms gives 1.
        val seconds = ceil(millisUntilFinished / 1000.0).toInt()
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        signUpOtpFragment.binding.resendButton.text = fromHtml(
            formatTimerMessage(
                signUpOtpFragment,
                msg = signUpOtpFragment.phone,
                remainingTimeText = signUpOtpFragment.getString(R.string.otp_timer_message),
                timer = "${DurationFormatter.format(minutes)}:${
                    DurationFormatter.format(
                        remainingSeconds
                    )
                }",
                minutesWord = signUpOtpFragment.getString(R.string.otp_timer_message2)
            )
        )
    }

    override fun onFinish() {
        signUpOtpFragment.binding.textViewResendOTP.show()
    }
}
