/*
 * On each emission it hides the progress bar. A non-null request is stored on the form fragment
 * and bound to the form.
 */
package signup

import android.view.View
import androidx.lifecycle.Observer
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment

class UserUpdateObserver(
    private val signUpFormFragment: SignUpFormFragment
) : Observer<UpdateUserRequestModel?> {

    override fun onChanged(user: UpdateUserRequestModel?) {
        with(signUpFormFragment) {
            binding.progressBar.visibility = View.GONE
            user?.also {
                updateUserRequest = it
                bindModel(it)
            }
        }
    }

}
