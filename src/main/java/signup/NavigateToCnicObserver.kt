/*
 * Handles a sign-up user sent back to the form. It keeps the coordinates the form fragment already
 * holds, then opens the CNIC screen, passing that user and the fragment's pending update request
 * as bundle arguments.
 */
package signup

import android.os.Bundle
import androidx.lifecycle.Observer
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment

class NavigateToCnicObserver(
    private val signUpFormFragment: SignUpFormFragment
) : Observer<SignUpUser?> {

    override fun onChanged(signUpUser: SignUpUser?) {
        signUpUser?.apply {
            // Latitude and longitude come from the fragment's current user, not the received one.
            // If the fragment has no user yet, its field stays null and null is put in the bundle.
            signUpFormFragment.signUpUser?.let { current ->
                signUpFormFragment.signUpUser = copy(lat = current.lat, lng = current.lng)
            }
            signUpFormFragment.navController.navigate(R.id.action_signUpFormFragment_to_signUpCNICFragment,
                Bundle().apply {
                    putParcelable("SignupUser", signUpFormFragment.signUpUser)
                    putParcelable("updateUserRequestModel", signUpFormFragment.updateUserRequest)
                }
            )
        }
    }
}
