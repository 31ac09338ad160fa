/*
 * Observes the fragment's UiState. On success with a signUpUser present, it launches work in the
 * customer view model's scope, either ZoneFetch with the update request's id or updateUserDetails
 * with the full request. On failure it hides the progress bar and shows a message whose string
 * resource comes from the state.
 */
package app.signup2

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.signup.updateUserDetails
import app.signup.ZoneFetch
import app.state.UiState
import app.ui.showCustomMessage
import com.tech.bazaar.agent.signup.view.fragments.SignupCNICFragment
import kotlinx.coroutines.launch

class SignupStateObserver(private val fragment: SignupCNICFragment) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        when (value.loadState) {
            LoadState.SUCCESS -> {
                // A null signUpUser skips the success branch entirely.
                fragment.signUpUser?.let { user ->
                    if (fragment.customerViewModel.canNationalIdUpdated) {
                        val nationalId = fragment.updateUserRequestModel?.nationalId

                        // ZoneFetch runs in two cases: when national ID updates are allowed but
                        // the request has a null or empty nationalId, or when updates are not
                        // allowed at all. The id passed to it may be null.
                        if (nationalId.isNullOrEmpty()) {
                            fragment.customerViewModel.viewModelScope.launch {
                                ZoneFetch(
                                    fragment.updateUserRequestModel?.id,
                                    fragment.customerViewModel,
                                    user
                                )
                            }
                        } else {
                            fragment.customerViewModel.viewModelScope.launch {
                                fragment.customerViewModel.updateUserDetails(
                                    user,
                                    fragment.updateUserRequestModel!!
                                )
                            }
                        }
                    } else {
                        fragment.customerViewModel.viewModelScope.launch {
                            ZoneFetch(
                                fragment.updateUserRequestModel?.id,
                                fragment.customerViewModel,
                                user
                            )
                        }
                    }

                }
            }

            LoadState.FAILURE -> {
                fragment.binding.progressBar.visibility = View.GONE
                // On failure, value.message must hold an Int string resource id, because it is
                // cast to Int and passed to getString.
                showCustomMessage(
                    fragment.binding.root, fragment.requireContext(),
                    fragment.getString(value.message as Int)
                )
            }
            else -> {}
        }
    }

}
