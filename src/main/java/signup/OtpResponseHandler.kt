package signup

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.OtpResponseModel
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpOTPFragment
import app.ui.showCustomMessage

/** Keeps the hash key of the OTP response, or shows a network failure message when there is
 * no response */
class OtpResponseHandler(
    private val signUpOtpFragment: SignUpOTPFragment
) : (OtpResponseModel?) -> Unit {

    override fun invoke(otpResponseModel: OtpResponseModel?) {
        with(signUpOtpFragment) {
            otpResponseModel?.apply {
                // VerifyOtpAction sends this hash key as the OTP code. A null response leaves the
                // previous value in place.
                otpCode = hashKey
            } ?: run {
                toast = showCustomMessage(
                    binding.rootLayout,
                    requireContext(),
                    getString(R.string.network_failure_message)
                )
            }
        }
    }
}
