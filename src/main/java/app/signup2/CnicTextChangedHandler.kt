/*
 * Reacts to CNIC input changes by reading the field's raw text rather than the passed text. It
 * then either sets the layout's helper text, or disables helper text and passes the CNIC to the
 * view model's validateCnic.
 */
package app.signup2

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.signup.view.fragments.SignupCNICFragment
import com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel

class CnicTextChangedHandler(private val fragment: SignupCNICFragment) : (String, Int) -> Unit {
    override fun invoke(text: String, state: Int) {
        val cnic = fragment.binding.cnicNumberInput.getRawText()

        if (cnic.length == 13 && SignupCnicViewModel.isValidCnic(fragment.binding.cnicNumberInput.getRawText())) {
            fragment.binding.cnicLayout.helperText = fragment.getString(R.string.cnic_validation_error)
        } else {
            fragment.binding.cnicLayout.isHelperTextEnabled = false
            fragment.cnicViewModel.validateCnic(cnic)
        }
    }
}
