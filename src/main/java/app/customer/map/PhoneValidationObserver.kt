/*
 * An invalid number puts a length error on the phone field. A valid one clears the error, shows
 * the progress bar and stops every loadingFlag observer bound to this view lifecycle.
 */
package app.customer.map

import androidx.lifecycle.Observer
import app.ui.show
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class PhoneValidationObserver(
    private val fragment: CustomerFragment
) : Observer<Boolean> {

    override fun onChanged(isValid: Boolean) {

        if (!isValid) {
            fragment.binding.phoneSection.phoneField.phoneLayout.error =
                fragment.getString(R.string.phone_length_message)
            return
        }

        fragment.binding.phoneSection.phoneField.phoneLayout.error = null
        fragment.binding.progressBar.show()
        fragment.viewModel.loadingFlag.removeObservers(fragment.viewLifecycleOwner)
    }
}
