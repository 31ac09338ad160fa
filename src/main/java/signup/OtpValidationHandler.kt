/*
 * Reacts to an OTP check result. In both cases it hides the progress bar and clears the typed pin.
 * A valid code shows a success message and moves to the map screen with the phone. An invalid code
 * shows a failure message.
 */
package signup

import android.os.Bundle
import android.view.View
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpOTPFragment
import app.ui.showCustomMessage

/** Handler to validate the response received after validation if otp is correct user is taken to
 * next page */
class OtpValidationHandler(
    private val signUpOtpFragment: SignUpOTPFragment
) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        with(signUpOtpFragment.binding) {
            progressBar.visibility = View.GONE
            otpView.clearPin()
            if (isValid) {
                showCustomMessage(
                    rootLayout,
                    signUpOtpFragment.requireContext(),
                    signUpOtpFragment.getString(R.string.otp_valid_message)
                )
                // NavController.navigate throws if the action is not defined from the current
                // destination. This check therefore makes a repeated call after leaving the OTP
                // screen do nothing.
                if (signUpOtpFragment.navController.currentDestination?.id ==
                    R.id.signUpOTPFragment
                ) {
                    signUpOtpFragment.navController.navigate(
                        R.id.action_signUpOTPFragment_to_signUpMapFragment,
                        Bundle().apply {
                            putString("Phone", signUpOtpFragment.phone)
                        }
                    )
                }
            } else {
                // Only the failure message is kept in the fragment's toast field; the success
                // message is not stored.
                signUpOtpFragment.toast = showCustomMessage(
                    rootLayout,
                    signUpOtpFragment.requireContext(),
                    signUpOtpFragment.getString(R.string.otp_invalid_message)
                )
            }
        }
    }
}
