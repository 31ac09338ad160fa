/*
 * Turns a form validation result into the helper text of the five sign-up input layouts. Each
 * field is decided only by its own error entry, so one field's error never changes another field's
 * layout.
 */
package signup

import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment
import app.signup.RegistrationFormResult

// Error messages are displayed as helper text; helper text is disabled for fields without an error
class HelperTextObserver(
    private val signUpFormFragment: SignUpFormFragment
) : Observer<RegistrationFormResult> {

    /**
     * The `?: run` branch fires only when the error is null. The `let` block returns Unit, which
     * is non-null, so a present error never also disables the helper text.
     */
    override fun onChanged(result: RegistrationFormResult) = with(signUpFormFragment) {
        result.errorFullName?.let {
            binding.fullNameLayout.helperText = it
        } ?: run {
            binding.fullNameLayout.isHelperTextEnabled = false
        }
        result.errorStoreName?.let {
            binding.storeNameLayout.helperText = it
        } ?: run {
            binding.storeNameLayout.isHelperTextEnabled = false
        }
        result.errorStoreType?.let {
            binding.storeTypeLayout.helperText = it
        } ?: run {
            binding.storeTypeLayout.isHelperTextEnabled = false
        }
        result.errorStoreAdd?.let {
            binding.storeAddressLayout.helperText = it
        } ?: run {
            binding.storeAddressLayout.isHelperTextEnabled = false
        }
        result.errorPhoneNumber?.let {
            binding.phoneLayout.helperText = it
        } ?: run {
            binding.phoneLayout.isHelperTextEnabled = false
        }
    }
}
