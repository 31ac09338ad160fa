/*
 * Builds the phone-number login screen: it inflates the layout, binds it to a LoginViewModel
 * scoped to this fragment, and hands the send-OTP click, the keyboard action on the number field
 * and the view model's session changes to listener objects that receive this fragment. Any toast
 * it holds is cancelled when the screen pauses.
 */
package com.tech.bazaar.agent.ui.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import app.ui.widget.CustomToast
import app.login.ui.InjectedLoginFragment
import app.login.ui.LoginEditorActionListener
import app.login.ui.LoginStateObserver
import app.categories.NavigationClickListener
import app.databinding.LoginBinding
import androidx.core.content.ContextCompat

class LoginFragment : InjectedLoginFragment() {

    lateinit var binding: LoginBinding
    var toast: CustomToast? = null
    override fun getStatusBarColor() = ContextCompat.getColor(requireContext(), R.color.white)

    val viewModel by viewModels<LoginViewModel>()

    companion object {
        // @JvmField exposes this as a plain static field; LoginOTPFragment reads it to show the
        // number the code was sent to.
        @JvmField
        var phoneNumber: String = ""
        const val TAG = "LoginFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.sendOtpButton.setOnClickListener(NavigationClickListener(6, this))
        binding.phoneNumberInput.setOnEditorActionListener(LoginEditorActionListener(this))
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never ends up with a second observer.
        viewModel.sessionLiveData.observe(viewLifecycleOwner, LoginStateObserver(this))
        return binding.root
    }

    override fun onPause() {
        toast?.cancel()
        super.onPause()
    }
}
