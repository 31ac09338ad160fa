/*
 * Validates an OTP through otpRepository.owner and posts the outcome to loadingState.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.signup.ValidateOtpRequest
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlinx.coroutines.launch

internal fun SignupCustomerViewModel.validateOtp(request: ValidateOtpRequest) = viewModelScope.launch {
    val res = safeApiCall { otpRepository.owner.validateOtp(request) }
    // Success posts the response data unchanged, and any other result posts false.
    when (res) {
        is Resource.Success -> loadingState.postValue(res.data)
        else -> loadingState.postValue(false)
    }
}
