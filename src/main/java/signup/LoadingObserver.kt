package signup

import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment

/**
 * Receives loading changes for the sign-up form. Null and non-null values are handled alike.
 */
class LoadingObserver(
    private val signUpFormFragment: SignUpFormFragment
) : Observer<Boolean?> {

    override fun onChanged(isLoading: Boolean?) {
        // The loading state is not reflected on the form
    }
}
