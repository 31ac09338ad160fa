/*
 * Looks up a user by phone number and turns the record into an update request that carries a newly
 * generated OTP, then posts it to updateUserRequest. Any result other than success posts null
 * instead.
 */
package app.signup

import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.UserResponseModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel

suspend fun UserByNumberFetch(viewModel: SignupCustomerViewModel, phoneNumber: String) {

    when (val response = safeApiCall { viewModel.otpRepository.owner.getUserDetailsByNumber(phoneNumber) }) {
        is Resource.Success<*> -> {
            val data = response.data as UserResponseModel
            var updateUserRequestModel = UpdateUserRequestModel(
                data.id, data.fullName,
                SignupCustomerViewModel.generateOtp(), data.phoneNumber, data.nationalId,
                data.countryCode, data.accountStatus
            )
            // Both null and empty IDs count as missing: a null ID makes the safe call return null,
            // and null != false is true, while "123" gives false.
            viewModel.isNationalIdMissing = updateUserRequestModel.nationalId?.isEmpty() != false
            viewModel.updateUserRequest.postValue(updateUserRequestModel)
        }

        else -> {
            viewModel.updateUserRequest.postValue(null)
        }
    }
}
