/*
 * Observes a Boolean flag for the CNIC signup fragment. A false value hides the progress bar and
 * shows the API failure string on the fragment's root view. A true value does nothing.
 */
package app.signup2

import android.view.View
import androidx.lifecycle.Observer
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.signup.view.fragments.SignupCNICFragment
import app.ui.showCustomMessage

class ApiFailureObserver(private val fragment: SignupCNICFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) {
            fragment.binding.progressBar.visibility = View.GONE
            showCustomMessage(
                fragment.binding.root, fragment.requireContext(),
                fragment.getString(R.string.api_failure_message)
            )
        }
    }

}
