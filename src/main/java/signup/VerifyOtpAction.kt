/*
 * Starts OTP validation. It attaches an OtpValidationHandler to the view model's loading state,
 * sends the phone, stored otpCode and typed pin, then shows the progress bar.
 */
package signup

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.data.source.remote.signup.ValidateOtpRequest
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpOTPFragment
import kotlinx.coroutines.launch
import app.signup.validateOtp
import app.ui.show

class VerifyOtpAction(private val signUpOtpFragment: SignUpOTPFragment) : () -> Unit {

    override fun invoke(): Unit = with(signUpOtpFragment) {
        // Every call adds another observer, scoped to the view lifecycle.
        customerViewModel.loadingState.observe(viewLifecycleOwner, Observer(
            OtpValidationHandler(signUpOtpFragment)
        ))
        val request = ValidateOtpRequest(phone, otpCode, binding.otpView.text)
        customerViewModel.validateOtp(request)
        binding.progressBar.show()
    }
}
