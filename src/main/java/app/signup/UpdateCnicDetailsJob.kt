/*
 * Sends edited CNIC details through cnicRepository.component on viewModelScope and reports the
 * outcome on uploadResult as a UiState that pairs a message resource with a LoadState.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.result.Resource
import app.result.safeApiCall
import app.state.UiState
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.usercnic.CnicDetailModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlinx.coroutines.launch

internal fun SignupCustomerViewModel.updateCnicDetails(cnicDetail: CnicDetailModel) = viewModelScope.launch {
    val response = safeApiCall {
        cnicRepository.component.updateCnicDetails(cnicDetail)
    }

    // Resource.Error and every other variant post the same failure state, so observers of
    // uploadResult cannot tell them apart.
    when (response) {
        is Resource.Success -> uploadResult.postValue(UiState(R.string.cnic_updated_success_message, LoadState.SUCCESS))
        is Resource.Error -> uploadResult.postValue(UiState(R.string.api_failure_message, LoadState.FAILURE))
        else -> uploadResult.postValue(UiState(R.string.api_failure_message, LoadState.FAILURE))
    }
}
