/*
 * Updates a signed-up user's details through otpRepository.owner. On success it starts ZoneFetch
 * for the same id. Failures go to setCustomerDetails with LoadState.FAILURE.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlinx.coroutines.launch

internal fun SignupCustomerViewModel.updateUserDetails(
    userName: SignUpUser,
    userDetailRequest: UpdateUserRequestModel,
) =
    viewModelScope.launch {
        when (val response = safeApiCall { otpRepository.owner.updateUser(userDetailRequest.id, userDetailRequest) }) {
            is Resource.Success -> viewModelScope.launch {
                // This is a separate launch on viewModelScope, not a child of the outer coroutine,
                // so the outer job ends without waiting for ZoneFetch.
                ZoneFetch(userDetailRequest.id, this@updateUserDetails, userName)
            }

            is Resource.Error -> {
                // A null exception message becomes the text "null" through toString; other
                // non-success results pass an empty string.
                setCustomerDetails(LoadState.FAILURE, response.exception.message.toString())
            }

            else -> setCustomerDetails(LoadState.FAILURE, "")
        }
    }
